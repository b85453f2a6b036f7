/*
 * Contract for reading records, adjusting line lists and turning one line into a Board.
 */
package text.format;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

public interface RecordParser {
    String readRecord(BufferedReader reader) throws IOException;

    List<String> transformLines(List<String> lines);

    Board parseLine(String line);
}
