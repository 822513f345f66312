/*
 * Empty public class that only inherits from n_2, adding nothing.
 */
package app.collections;

import androidx.appcompat.widget.n_2;

public class CompatWidgetBase extends n_2 {}
