/*
 * Shows freezer recipes in REI. registerDisplays walks every freezer recipe in the recipe manager.
 * It turns the input fluid into a bucket stack, or a raw fluid entry when the fluid has no bucket,
 * then appends the non-empty item ingredients. It wraps these with a copy of the result in a
 * DefaultCustomDisplay that reports ID. setupDisplay lays those inputs over the freezer background
 * and, when the display carries its FreezerRecipe, adds the extract-condition slot, the output
 * slot and a freeze-time tooltip. registerCategories must run first so the category for ID exists,
 * and it also binds the freezer item as workstation.
 */
package com.github.syraren.kaleidoscopetavern.compat.rei.category;

import com.github.syraren.kaleidoscopetavern.KaleidoscopeTavern;
import com.github.syraren.kaleidoscopetavern.compat.rei.ReiUtil;
import com.github.syraren.kaleidoscopetavern.crafting.recipe.FreezerRecipe;
import com.github.syraren.kaleidoscopetavern.init.ModItems;
import com.github.syraren.kaleidoscopetavern.init.ModRecipes;
import com.google.common.collect.Lists;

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
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ReiFreezerRecipeCategory implements DisplayCategory<DefaultCustomDisplay> {
    /**
     * Shared by the category and by every display built in registerDisplays, so both must use this
     * same identifier or displays land in no category.
     */
    public static final CategoryIdentifier<DefaultCustomDisplay> ID = CategoryIdentifier.of("kaleidoscope_tavern", "plugin/freezer");
    private static final MutableComponent TITLE = Component.translatable("block.kaleidoscope_tavern.freezer");
    private static final ResourceLocation BG = KaleidoscopeTavern.modLoc("textures/gui/jei/freezer.png");

    /**
     * Size of the page, matching the background texture region drawn in setupDisplay.
     */
    public static final int WIDTH = 180;
    public static final int HEIGHT = 150;

    @Override
    public CategoryIdentifier<? extends DefaultCustomDisplay> getCategoryIdentifier() {
        return ID;
    }

    @Override
    public List<Widget> setupDisplay(DefaultCustomDisplay display, Rectangle bounds) {
        List<Widget> widgets = new ArrayList<>();
        int startX = bounds.x;
        int startY = bounds.y;
        widgets.add(Widgets.createRecipeBase(bounds));

        widgets.add(Widgets.createTexturedWidget(BG, startX, startY, 0, 0, WIDTH, HEIGHT));
        List<EntryIngredient> inputs = display.getInputEntries();
        for (int i = 0; i < inputs.size(); i++) {
            EntryIngredient ingredient = inputs.get(i);
            // The first input, the bucket or fluid, sits alone at x 10; the rest start at 30 and
            // step 18, e.g. i=1 at 30, i=2 at 48, i=3 at 66, all on row y+9.
            int x = i == 0 ? 10 : 30 + (i - 1) * 18;
            widgets.add(Widgets.createSlot(new Point(startX + x, startY + 9))
                    .entries(ingredient)
                    .markInput());
        }
        // The extract slot, output slot and tooltip are added only when the display holds a
        // FreezerRecipe; otherwise the page shows inputs alone.
        display.getOptionalRecipe().ifPresent(holder -> {
            if (holder.value() instanceof FreezerRecipe freezerRecipe) {
                // An empty extract condition gets no slot; the slot has no background because the
                // texture already draws one.
                if (!freezerRecipe.getExtractCondition().isEmpty()) {
                    widgets.add(Widgets.createSlot(new Point(startX + 115, startY + 100))
                            .entries(ReiUtil.ofIngredient(freezerRecipe.getExtractCondition()))
                            .disableBackground()
                            .markInput());
                }
                // Craft time is in ticks and integer division by 20 gives whole seconds, e.g. 250
                // ticks shows 12.
                Component tip = Component.translatable("jei.kaleidoscope_tavern.freezer.freeze_time",
                        freezerRecipe.getCraftTime() / 20);
                // registerDisplays always supplies exactly one output entry, so index 0 is present
                // for displays built there.
                widgets.add(Widgets.createSlot(new Point(startX + 152, startY + 86))
                        .entries(display.getOutputEntries().get(0))
                        .disableBackground()
                        .markOutput());
                // The 18x18 area covers the output slot, so hovering the result shows the freeze
                // time.
                widgets.add(Widgets.createTooltip(new Rectangle(startX + 152, startY + 86, 18, 18), tip));
            }
        });
        return widgets;
    }

    @Override
    public int getDisplayWidth(DefaultCustomDisplay display) {
        return WIDTH;
    }

    @Override
    public int getDisplayHeight() {
        return HEIGHT;
    }

    @Override
    public Component getTitle() {
        return TITLE;
    }

    @Override
    public Renderer getIcon() {
        return EntryStacks.of(ModItems.FREEZER.get());
    }

    public static void registerCategories(CategoryRegistry registry) {
        registry.add(new ReiFreezerRecipeCategory());
        // Marks the freezer item as the workstation, so REI lists this category for it.
        registry.addWorkstations(ID, ReiUtil.ofItem(ModItems.FREEZER.get()));
    }

    public static void registerDisplays(DisplayRegistry registry) {
        registry.getRecipeManager().getAllRecipesFor(ModRecipes.FREEZER_RECIPE).forEach(holder -> {
            FreezerRecipe recipe = holder.value();
            List<EntryIngredient> inputs = Lists.newArrayList();
            Item bucket = recipe.getInputFluid().getFluid().getBucket();
            // A fluid with no bucket item (null or AIR) falls back to a fluid entry in its own
            // amount.
            if (bucket != null && bucket != Items.AIR) {
                // Treats 1000 units as one bucket, rounding down with a floor of one, e.g. 2500
                // gives 2 buckets and 500 gives 1.
                inputs.add(ReiUtil.ofItemStack(new ItemStack(bucket, Math.max(1, recipe.getInputFluid().getAmount() / 1000))));
            } else {
                inputs.add(EntryIngredient.of(EntryStacks.of(recipe.getInputFluid().getFluid(), recipe.getInputFluid().getAmount())));
            }
            // Empty ingredients are dropped so they take no slot and the item inputs stay packed
            // after the fluid slot.
            recipe.getIngredients()
                    .stream()
                    .filter(i -> !i.isEmpty())
                    .map(ReiUtil::ofIngredient)
                    .forEach(inputs::add);
            // The result is copied so the display never shares the recipe's own stack.
            List<EntryIngredient> outputs = List.of(ReiUtil.ofItemStack(recipe.getResultItem().copy()));
            // The anonymous subclass reports ID, filing the display under the freezer category.
            registry.add(new DefaultCustomDisplay(holder, inputs, outputs) {
                @Override
                public CategoryIdentifier<?> getCategoryIdentifier() {
                    return ID;
                }
            });
        });
    }
}
