/*
 * Default RecordParser: one line per record, line lists passed through unchanged, and parseLine
 * left to subclasses.
 */
package text.format;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

public abstract class BaseRecordParser implements RecordParser {
    @Override
    public String readRecord(BufferedReader reader) throws IOException {
        return reader.readLine();
    }

    @Override
    public List<String> transformLines(List<String> lines) {
        return lines;
    }

}
