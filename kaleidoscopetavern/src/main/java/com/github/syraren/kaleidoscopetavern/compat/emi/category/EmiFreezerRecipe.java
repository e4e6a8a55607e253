/*
 * Shows freezer recipes in EMI: register turns every freezer recipe from the recipe manager into
 * one of these displays, and addWidgets lays it out over a fixed background texture. The input
 * list always holds the fluid first, either as a bucket count or as a raw fluid amount, followed
 * by the non-empty item ingredients; the layout depends on that order. An optional extract
 * condition becomes the catalyst, and the craft time appears in seconds on the output's tooltip.
 */
package com.github.syraren.kaleidoscopetavern.compat.emi.category;

import com.github.syraren.kaleidoscopetavern.KaleidoscopeTavern;
import com.github.syraren.kaleidoscopetavern.crafting.recipe.FreezerRecipe;
import com.github.syraren.kaleidoscopetavern.init.ModItems;
import com.github.syraren.kaleidoscopetavern.init.ModRecipes;
import com.google.common.collect.Lists;

import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.BasicEmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.material.Fluid;

public class EmiFreezerRecipe extends BasicEmiRecipe {
    /**
     * The category id reuses the string form of the recipe type, and the freezer item serves as
     * its icon.
     */
    public static final EmiRecipeCategory CATEGORY = new EmiRecipeCategory(
            ResourceLocation.parse(ModRecipes.FREEZER_RECIPE.toString()),
            EmiIngredient.of(Ingredient.of(ModItems.FREEZER.get()))
    );

    private static final ResourceLocation BG = KaleidoscopeTavern.modLoc("textures/gui/jei/freezer.png");

    public static final int WIDTH = 180;
    public static final int HEIGHT = 150;

    private final int craftSeconds;

    public EmiFreezerRecipe(ResourceLocation id, List<EmiIngredient> inputs, List<EmiStack> outputs,
                            List<EmiIngredient> catalysts, int craftSeconds) {
        super(CATEGORY, id, WIDTH, HEIGHT);
        this.inputs = inputs;
        this.outputs = outputs;
        this.catalysts = catalysts;
        this.craftSeconds = craftSeconds;
    }

    public static void register(EmiRegistry registry) {
        registry.addCategory(CATEGORY);
        registry.addWorkstation(CATEGORY, EmiStack.of(ModItems.FREEZER.get()));
        registry.getRecipeManager().getAllRecipesFor(ModRecipes.FREEZER_RECIPE).forEach(holder -> {
            FreezerRecipe recipe = holder.value();
            List<EmiIngredient> inputs = Lists.newArrayList();
            Fluid fluid = recipe.getInputFluid().getFluid();
            Item bucket = fluid.getBucket();
            if (bucket != null && bucket != Items.AIR) {
                // The bucket count is the amount divided by 1000 with integer division, and at
                // least 1: 1500 gives 1, 250 gives 1, 2000 gives 2.
                inputs.add(EmiStack.of(bucket, Math.max(1, recipe.getInputFluid().getAmount() / 1000)));
            } else {
                // A fluid with no bucket item is shown as a fluid stack carrying the raw amount.
                inputs.add(EmiStack.of(fluid, recipe.getInputFluid().getAmount()));
            }
            recipe.getIngredients().stream()
                    .filter(i -> !i.isEmpty())
                    .map(EmiIngredient::of)
                    .forEach(inputs::add);

            // The copy keeps the display from sharing the recipe's result stack.
            List<EmiStack> outputs = List.of(EmiStack.of(recipe.getResultItem().copy()));

            List<EmiIngredient> catalysts = Lists.newArrayList();
            if (!recipe.getExtractCondition().isEmpty()) {
                catalysts.add(EmiIngredient.of(recipe.getExtractCondition()));
            }

            // Craft time is divided by 20 with integer division, so 30 shows as 1 second and 10 as
            // 0.
            registry.addRecipe(new EmiFreezerRecipe(holder.id(), inputs, outputs, catalysts, recipe.getCraftTime() / 20));
        });
    }

    @Override
    public void addWidgets(WidgetHolder widgets) {
        widgets.addTexture(BG, 1, 1, WIDTH, HEIGHT, 0, 0);
        for (int i = 0; i < inputs.size(); i++) {
            // The fluid slot sits alone at x 10; item ingredients follow from x 30 in 18-pixel
            // steps, so the second ingredient lands at 48.
            if (i == 0) {
                widgets.addSlot(inputs.get(i), 10, 9);
            } else {
                widgets.addSlot(inputs.get(i), 30 + (i - 1) * 18, 9);
            }
        }
        // Only the first catalyst is drawn, and register adds at most one.
        if (!catalysts.isEmpty()) {
            widgets.addSlot(catalysts.get(0), 115, 100)
                    .catalyst(true)
                    .drawBack(false);
        }
        // This assumes outputs is non-empty; register always supplies exactly one stack.
        widgets.addSlot(outputs.get(0), 152, 86)
                .drawBack(false)
                .recipeContext(this)
                .appendTooltip(Component.translatable("jei.kaleidoscope_tavern.freezer.freeze_time", craftSeconds));
    }
}
