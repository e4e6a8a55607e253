/* Stand-in for REI: nothing is drawn here. */
package me.shedaniel.rei.api.client.gui;

public interface Renderer {
}
