/*
 * Checks that the mod's EMI and REI plugins turn the same five recipes into four categories, each
 * with workstations, the right number of recipes or displays, and slot layouts. The constructor
 * fills a RecipeManager, and each test hands it to the StandInLauncher, which runs one viewer's
 * plugin and returns the registry it filled. The helpers then find one recipe by id path and read
 * back its slots. EMI slot x values are offsets from the recipe's corner, while REI slots are
 * points inside the bounds Rectangle(100, 50, 180, 150), so the same freezer slot shows as x 10 in
 * EMI and as point x 110 in REI.
 */
package com.github.syraren.kaleidoscopetavern.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.github.syraren.kaleidoscopetavern.KaleidoscopeTavern;
import com.github.syraren.kaleidoscopetavern.compat.emi.category.EmiFreezerRecipe;
import com.github.syraren.kaleidoscopetavern.compat.rei.category.ReiFreezerRecipeCategory;
import com.github.syraren.kaleidoscopetavern.compat.rei.category.ReiShakerRecipeCategory;
import com.github.syraren.kaleidoscopetavern.crafting.recipe.BarrelRecipe;
import com.github.syraren.kaleidoscopetavern.crafting.recipe.FreezerRecipe;
import com.github.syraren.kaleidoscopetavern.crafting.recipe.PressingTubRecipe;
import com.github.syraren.kaleidoscopetavern.crafting.recipe.ShakerRecipe;
import com.github.syraren.kaleidoscopetavern.init.ModItems;

import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.SlotWidget;
import dev.emi.emi.api.widget.WidgetHolder;
import dev.emi.emi.registry.EmiRegistryImpl;

import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.widgets.Slot;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.impl.client.registry.ReiRegistriesImpl;
import me.shedaniel.rei.plugin.common.displays.crafting.DefaultCustomDisplay;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;

class RecipeViewersTest {
    /**
     * A fluid whose bucket is air, to show the fallback when a fluid cannot be shown as a bucket:
     * EMI then keeps the fluid itself with its 500 amount, and REI keeps the FluidStack.
     */
    private static final Fluid NO_BUCKET = new Fluid() {
        @Override
        public Item getBucket() {
            return Items.AIR;
        }
    };
    /**
     * The ice recipe's 250 is expected to show as 12 here and slush's 30 as 1, which matches whole
     * seconds at Minecraft's 20 ticks per second.
     */
    private static final Component FREEZE_TIME = Component.translatable("jei.kaleidoscope_tavern.freezer.freeze_time", 12);

    /**
     * A new launcher and recipe manager for each test, since JUnit builds a new instance per test
     * method.
     */
    private final StandInLauncher launcher = StandInLauncher.launch();
    private final RecipeManager recipes = new RecipeManager();

    RecipeViewersTest() throws Exception {
        // NonNullList.of takes the default first, so this list is [empty, stick]; the empty
        // ingredient gets no slot, as the four EMI slots of the ice recipe show.
        NonNullList<Ingredient> stick = NonNullList.of(Ingredient.EMPTY, Ingredient.EMPTY, Ingredient.of(Items.STICK));
        // Only the freezer category has two recipes (ice and slush), and each of the other three
        // has one, which the per-category counts below rely on; mojito's single ingredient accepts
        // either a bottle or a stick.
        recipes.replaceRecipes(List.of(holder("ale", new BarrelRecipe(stick, new ItemStack(ModItems.BOTTLE))),
                holder("must", new PressingTubRecipe(stick, new ItemStack(Items.STICK))),
                holder("mojito", new ShakerRecipe(NonNullList.of(Ingredient.EMPTY, Ingredient.of(ModItems.BOTTLE, Items.STICK)), new ItemStack(Items.LEATHER))),
                holder("ice", new FreezerRecipe(new FluidStack(Fluids.WATER, 2500), stick, new ItemStack(Items.LEATHER), Ingredient.of(ModItems.BOTTLE), 250)),
                holder("slush", new FreezerRecipe(new FluidStack(NO_BUCKET, 500), stick, new ItemStack(Items.STICK), Ingredient.EMPTY, 30))));
    }

    private static RecipeHolder<?> holder(String name, Recipe<?> recipe) {
        // All ids share the mod namespace, so the helpers find recipes by path alone.
        return new RecipeHolder<>(KaleidoscopeTavern.modLoc(name), recipe);
    }

    private static List<SlotWidget> emiSlots(EmiRegistryImpl emi, String recipe) {
        WidgetHolder widgets = new WidgetHolder();
        // Adds the found recipe's widgets to a fresh holder and keeps only the slots, in the order
        // they were added, so the indices in the tests are slot order; orElseThrow fails the test
        // when no recipe has that path.
        emi.recipes.stream().filter(r -> r.getId().getPath().equals(recipe)).findFirst().orElseThrow().addWidgets(widgets);
        return widgets.widgets.stream().filter(w -> w instanceof SlotWidget).map(w -> (SlotWidget) w).toList();
    }

    @SuppressWarnings("unchecked")
    private static List<Widget> reiWidgets(ReiRegistriesImpl rei, CategoryIdentifier<?> id, String recipe) {
        DefaultCustomDisplay display = (DefaultCustomDisplay) rei.displays.get(id).stream()
                .filter(d -> ((DefaultCustomDisplay) d).getOptionalRecipe().orElseThrow().id().getPath().equals(recipe)).findFirst().orElseThrow();
        // The category map holds categories of unknown display type, hence the unchecked cast
        // needed to call setupDisplay with a DefaultCustomDisplay.
        return ((DisplayCategory<DefaultCustomDisplay>) rei.categories.get(id)).setupDisplay(display, new Rectangle(100, 50, 180, 150));
    }

    private static List<Point> points(List<Widget> widgets) {
        // Keeps only slot widgets and their positions, in layout order.
        return widgets.stream().filter(w -> w instanceof Slot).map(w -> ((Slot) w).point).toList();
    }

    @Test
    void emiShowsFourCategoriesWithWorkstationsAndRecipes() throws Exception {
        EmiRegistryImpl emi = launcher.runEmi(recipes);
        assertEquals(4, emi.workstations.size());
        emi.workstations.forEach((category, stations) -> {
            // The first workstation's key prints the same as its category id.
            assertEquals(category.getId().toString(), ((EmiStack) stations.get(0)).getKey().toString());
            // The freezer has ice and slush, and every other category has exactly one recipe.
            assertEquals(category == EmiFreezerRecipe.CATEGORY ? 2 : 1, emi.recipes.stream().filter(r -> r.getCategory() == category).count());
        });
        List<SlotWidget> shaker = emiSlots(emi, "mojito");
        // Mojito's one input sits at x 0 and its output sits flush right, at the display width
        // minus one 18-pixel slot.
        assertEquals(List.of(0, shaker.get(1).recipe.getDisplayWidth() - 18), shaker.stream().map(s -> s.x).toList());

        List<SlotWidget> ice = emiSlots(emi, "ice");
        // 2500 of water shows as 2 water buckets, followed by the stick input, the bottle extract
        // condition and the leather output.
        assertEquals(List.of(EmiStack.of(Items.WATER_BUCKET, 2), EmiStack.of(Items.STICK), EmiStack.of(ModItems.BOTTLE), EmiStack.of(Items.LEATHER)),
                ice.stream().map(s -> s.stack).toList());
        assertEquals(List.of(10, 30, 115, 152), ice.stream().map(s -> s.x).toList());
        // The extract-condition bottle is marked as a catalyst, and the freeze time is a tooltip
        // on the output slot.
        assertTrue(ice.get(2).catalyst);
        assertEquals(List.of(FREEZE_TIME), ice.get(3).tooltip);
    }

    @Test
    void reiShowsFourCategoriesWithWorkstationsAndDisplays() throws Exception {
        ReiRegistriesImpl rei = launcher.runRei(recipes);
        assertEquals(4, rei.categories.size());
        rei.workstations.forEach((id, stations) -> {
            // The workstation string is split at ':' to keep its path, which must equal the
            // category path after the "plugin/" prefix.
            assertEquals(id.getIdentifier().getPath(), "plugin/" + stations.get(0).get(0).toString().split(":")[1]);
            assertEquals(id == ReiFreezerRecipeCategory.ID ? 2 : 1, rei.displays.get(id).size());
        });
        // (105, 55) and (257, 55) are offsets 5 and 157 from the rectangle's corner at (100, 50).
        assertEquals(List.of(new Point(105, 55), new Point(257, 55)), points(reiWidgets(rei, ReiShakerRecipeCategory.ID, "mojito")));

        List<Widget> ice = reiWidgets(rei, ReiFreezerRecipeCategory.ID, "ice");
        // These are offsets (10, 9), (30, 9), (115, 100) and (152, 86) from (100, 50), and their x
        // values match EMI's 10, 30, 115 and 152.
        assertEquals(List.of(new Point(110, 59), new Point(130, 59), new Point(215, 150), new Point(252, 136)), points(ice));
        // Widget 2 of the full list is the fluid slot, showing 2500 water as 2 water buckets.
        assertEquals("2 minecraft:water_bucket", ((Slot) ice.get(2)).entries.get(0).toString());
        // Here the freeze time is a tooltip on the last widget, an Area, and not on a slot as in
        // EMI.
        assertEquals(List.of(FREEZE_TIME), ((Widgets.Area) ice.get(ice.size() - 1)).tooltip);
    }

    @Test
    void fluidWithoutBucketAndEmptyExtractCondition() throws Exception {
        List<SlotWidget> emi = emiSlots(launcher.runEmi(recipes), "slush");
        // Without a bucket, EMI keeps the fluid with its 500 amount; input and output are both
        // sticks, and the freeze time of 30 shows as 1.
        assertEquals(List.of(EmiStack.of(NO_BUCKET, 500), EmiStack.of(Items.STICK), EmiStack.of(Items.STICK)), emi.stream().map(s -> s.stack).toList());
        assertEquals(List.of(Component.translatable("jei.kaleidoscope_tavern.freezer.freeze_time", 1)), emi.get(2).tooltip);

        List<Widget> rei = reiWidgets(launcher.runRei(recipes), ReiFreezerRecipeCategory.ID, "slush");
        assertEquals(new FluidStack(NO_BUCKET, 500), ((Slot) rei.get(2)).entries.get(0).getValue());
        // Only three points: with an empty extract condition, the ice layout's catalyst at (215,
        // 150) is absent.
        assertEquals(List.of(new Point(110, 59), new Point(130, 59), new Point(252, 136)), points(rei));
    }
}
