// Stand-in for a library callback base under a short name: c() and g() are the calls its
// subclasses override (the full-screen ad's dismissed and shown events). The static b(in) stands
// for the spreadsheet library's workbook reader under the same short name: it reads an .xls
// stream through jxl.
package androidx.activity.result;

import java.io.InputStream;

import e6.m1_2;

public class c_2 {

    public void c() {
    }

    public void g() {
    }

    public static m1_2 b(InputStream in) throws Exception {
        return new m1_2(jxl.Workbook.getWorkbook(in));
    }
}
