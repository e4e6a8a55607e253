/* Stand-in for EMI: nothing is drawn here. */
package dev.emi.emi.api.widget;

public abstract class Widget {
}
