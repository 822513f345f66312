// Stand-in for the spreadsheet library's cell (short name x5.a_2): c() is its text, read through
// jxl's Cell ("" for an empty cell).
package x5;

import jxl.Cell;

public final class a_2 {

    public final Cell cell;

    public a_2(Cell cell) {
        this.cell = cell;
    }

    public String c() {
        return cell.getContents();
    }
}
