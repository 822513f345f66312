// Stand-in for the ads library's load error, handed to i2.b_2.d when no ad was loaded.
package z1;

public class j_2 {
}
