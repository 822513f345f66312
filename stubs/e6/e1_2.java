// Stand-in for the spreadsheet library's sheet (short name e6.e1_2): g rows, h columns, i the
// cells by [row][column] (null where the sheet holds nothing) once b() has read them, a(column,
// row) one cell. Hands on to jxl's Sheet.
package e6;

import jxl.CellType;
import jxl.Sheet;
import x5.a_2;

public final class e1_2 {

    public final Sheet sheet;
    public final int g;
    public final int h;
    public a_2[][] i = null;

    public e1_2(Sheet sheet) {
        this.sheet = sheet;
        g = sheet.getRows();
        h = sheet.getColumns();
    }

    public void b() {
        i = new a_2[g][h];
        for (int row = 0; row < g; row++) {
            for (int column = 0; column < h; column++) {
                if (sheet.getCell(column, row).getType() != CellType.EMPTY) {
                    i[row][column] = a(column, row);
                }
            }
        }
    }

    public a_2 a(int column, int row) {
        return new a_2(sheet.getCell(column, row));
    }
}
