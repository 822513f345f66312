// Stand-in for the spreadsheet library's workbook (short name e6.m1_2): l() is its first sheet.
// The reading is handed on to jxl's Workbook.
package e6;

import jxl.Workbook;

public final class m1_2 {

    public final Workbook workbook;

    public m1_2(Workbook workbook) {
        this.workbook = workbook;
    }

    /** The first sheet, or null when the workbook has none. */
    public e1_2 l() {
        return workbook.getNumberOfSheets() > 0 ? new e1_2(workbook.getSheet(0)) : null;
    }
}
