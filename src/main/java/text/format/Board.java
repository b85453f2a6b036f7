/*
 * Serializable labelled grid whose toString returns the label. The no-arg constructor builds a 3x3
 * grid with no label. The String constructor sets the label but leaves cells null, so setCell then
 * throws NullPointerException.
 */
package text.format;

import java.io.Serializable;

public class Board implements Serializable {
    private static final long serialVersionUID = 9010790363003271996L;

    public String label;

    public int size;
    public long timestamp;
    public final boolean[][] cells;




    public void setCell(final int col, final int row, final boolean value) {
        cells[col][row] = value;
    }


    public String toString() {
        return label;
    }


    public Board() {
        cells = new boolean[3][3];
        size = 3;
        timestamp = -1;

    }

    public Board(final String id) {
        cells = null;
        label = id;
        size = 3;
        timestamp = -1;
    }
}
