/* Stand-in for REI: nothing is drawn here. */
package me.shedaniel.rei.api.client.gui.widgets;

public abstract class Widget {
}
