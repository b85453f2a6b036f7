/*
 * Checks, with an anonymous parser, that readRecord returns one line per call without its line
 * break and null once the input is used up, and that a returned record can be handed to parseLine.
 */
package text.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.StringReader;
import org.junit.Test;

public class RecordParserTest {
    @Test
    public void aCallersParserReadsOneRecordALine() throws Exception {
        RecordParser parser = new BaseRecordParser() {
            @Override
            public Board parseLine(String line) {
                return new Board(line);
            }
        };
        BufferedReader reader = new BufferedReader(new StringReader("-rw-r--r-- a.txt\ndrwxr-xr-x dir\n"));
        assertEquals("-rw-r--r-- a.txt", parser.parseLine(parser.readRecord(reader)).toString());
        assertEquals("drwxr-xr-x dir", parser.readRecord(reader));
        assertNull(parser.readRecord(reader));
    }
}
