/*
 * Shows recipes of item ingredients in REI, the ingredients in a row and then the result; the
 * helpers register a category and its displays in ReiFreezerRecipeCategory's manner.
 */
package com.github.syraren.kaleidoscopetavern.compat.rei.category;

import com.github.syraren.kaleidoscopetavern.compat.rei.ReiUtil;
import com.github.syraren.kaleidoscopetavern.crafting.recipe.IngredientsRecipe;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;
import me.shedaniel.rei.plugin.common.displays.crafting.DefaultCustomDisplay;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeType;

/**
 * One class serves every ingredient-row recipe; instances differ only in their id, title and
 * workstation.
 */
public class ReiIngredientsRecipeCategory implements DisplayCategory<DefaultCustomDisplay> {
    /**
     * An 18-pixel slot row with a 5-pixel margin above and below: 5 + 18 + 5 = 28.
     */
    public static final int HEIGHT = 28;

    private final CategoryIdentifier<DefaultCustomDisplay> id;
    private final Component title;
    /**
     * Used both as the category icon and as the registered workstation.
     */
    private final Item workstation;

    public ReiIngredientsRecipeCategory(CategoryIdentifier<DefaultCustomDisplay> id, Component title, Item workstation) {
        this.id = id;
        this.title = title;
        this.workstation = workstation;
    }

    @Override
    public CategoryIdentifier<? extends DefaultCustomDisplay> getCategoryIdentifier() {
        return id;
    }

    @Override
    public Component getTitle() {
        return title;
    }

    @Override
    public Renderer getIcon() {
        return EntryStacks.of(workstation);
    }

    @Override
    public int getDisplayHeight() {
        return HEIGHT;
    }

    @Override
    public List<Widget> setupDisplay(DefaultCustomDisplay display, Rectangle bounds) {
        List<Widget> widgets = new ArrayList<>();
        widgets.add(Widgets.createRecipeBase(bounds));
        List<EntryIngredient> inputs = display.getInputEntries();
        for (int i = 0; i < inputs.size(); i++) {
            // Inputs run left to right from 5 pixels in, 18 pixels apart; for example, the third
            // input sits at bounds.x + 41.
            widgets.add(Widgets.createSlot(new Point(bounds.x + 5 + i * 18, bounds.y + 5)).entries(inputs.get(i)).markInput());
        }
        // The output sits 23 pixels from the right edge, which is an 18-wide slot plus a 5-pixel
        // margin; only the first output entry is shown.
        widgets.add(Widgets.createSlot(new Point(bounds.x + bounds.width - 23, bounds.y + 5))
                .entries(display.getOutputEntries().get(0))
                .markOutput());
        return widgets;
    }

    public static void addCategory(CategoryRegistry registry, ReiIngredientsRecipeCategory category) {
        registry.add(category);
        // The workstation is registered under the category's own id, so the category is listed
        // among the uses of that item.
        registry.addWorkstations(category.id, ReiUtil.ofItem(category.workstation));
    }

    public static void addDisplays(DisplayRegistry registry, CategoryIdentifier<DefaultCustomDisplay> id,
                                   RecipeType<? extends IngredientsRecipe> type) {
        registry.getRecipeManager().getAllRecipesFor(type).forEach(holder -> {
            // Empty ingredients are dropped, so a recipe's gaps leave no blank slots; each
            // remaining slot cycles through every item its ingredient accepts.
            List<EntryIngredient> inputs = holder.value().getIngredients().stream()
                    .filter(i -> !i.isEmpty())
                    .map(ReiUtil::ofIngredient)
                    .toList();
            // The result is copied, so the display's stack is not the same object as the recipe's
            // own result.
            List<EntryIngredient> outputs = List.of(ReiUtil.ofItemStack(holder.value().getResultItem().copy()));
            // The anonymous subclass reports id, filing the display under its category.
            registry.add(new DefaultCustomDisplay(holder, inputs, outputs) {
                @Override
                public CategoryIdentifier<?> getCategoryIdentifier() {
                    return id;
                }
            });
        });
    }
}
