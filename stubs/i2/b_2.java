// Stand-in for the ads library's interstitial load callback: d(error) when no ad was loaded,
// f(ad) with the loaded ad.
package i2;

public abstract class b_2 {

    public abstract void d(z1.j_2 error);

    public abstract void f(Object ad);
}
