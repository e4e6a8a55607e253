/*
 * Defines a small facing, waterloggable block whose OPEN flag is flipped by use and also follows
 * the signal read at its position. POWERED records the last signal seen, so a neighbor update acts
 * only when that signal changes. OPEN chooses the sound, decides whether the large particles
 * spawn, and decides whether a server ticker for IncenseBlockEntity is returned. Two particle
 * suppliers, plus a configurable vertical band for the large particles, let each instance emit
 * different effects.
 */
package com.github.syraren.kaleidoscopetavern.block.deco;

import com.github.syraren.kaleidoscopetavern.blockentity.deco.IncenseBlockEntity;
import com.github.syraren.kaleidoscopetavern.init.ModBlocks;

import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2394;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3619;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IncenseBlock extends class_2383 implements class_2343, class_3737 {
    /**
     * One box, 5 to 11 across and 0 to 7 high, serves every facing.
     */
    private static final class_265 SHAPE = class_2248.method_9541(5, 0, 5, 11, 7, 11);

    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    private static final class_2746 POWERED = class_2741.field_12484;
    private static final class_2746 OPEN = class_2741.field_12537;

    /**
     * Both suppliers are called each time a particle is spawned in method_9496, not at
     * construction.
     */
    private final Supplier<? extends class_2394> smallParticle;
    private final Supplier<? extends class_2394> largeParticle;
    /**
     * Large particles spawn at heights from y + 0.5 + largeParticleYOffset up to
     * largeParticleYRange above that.
     */
    private final double largeParticleYOffset;
    private final double largeParticleYRange;

    public IncenseBlock(Supplier<? extends class_2394> smallParticle,
                        Supplier<? extends class_2394> largeParticle) {
        // The defaults give a band starting 2 below the block center and reaching 16 higher, i.e.
        // from -2 to +14.
        this(smallParticle, largeParticle, -2, 16);
    }

    public IncenseBlock(Supplier<? extends class_2394> smallParticle,
                        Supplier<? extends class_2394> largeParticle,
                        double largeParticleYOffset,
                        double largeParticleYRange) {
        super(class_4970.class_2251.method_9637()
                .method_9618()
                .method_22488()
                .method_50012(class_3619.field_15971)
                .method_9626(class_2498.field_42771));
        this.smallParticle = smallParticle;
        this.largeParticle = largeParticle;
        this.largeParticleYOffset = largeParticleYOffset;
        this.largeParticleYRange = largeParticleYRange;
        // Sets all four properties registered in method_9515: facing field_11043, with OPEN,
        // WATERLOGGED and POWERED false.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(field_11177, class_2350.field_11043)
                .method_11657(OPEN, false)
                .method_11657(WATERLOGGED, false)
                .method_11657(POWERED, false));
    }

    @Override
    @NotNull
    public class_3610 method_9545(class_2680 state) {
        if (state.method_11654(WATERLOGGED)) {
            return class_3612.field_15910.method_15729(false);
        }
        return super.method_9545(state);
    }

    @Override
    @NotNull
    public class_2680 method_9559(@NotNull class_2680 blockState, @NotNull class_2350 direction, @NotNull class_2680 neighborState,
                                  @NotNull class_1936 levelAccessor, @NotNull class_2338 blockPos, @NotNull class_2338 neighborPos) {
        if (blockState.method_11654(WATERLOGGED)) {
            levelAccessor.method_39281(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelAccessor));
        }
        return super.method_9559(blockState, direction, neighborState, levelAccessor, blockPos, neighborPos);
    }

    @Nullable
    protected static <E extends class_2586, A extends class_2586> class_5558<A> createTickerHelper(
            class_2591<A> blockEntityType,
            class_2591<E> blockType,
            class_5558<? super E> bet) {

        // Returns the given ticker cast to the requested type only when both block entity types
        // are the same object; otherwise null, so other types get no ticker.
        return blockType == blockEntityType ? (class_5558<A>) bet : null;
    }

    // Only ticks on the server while the incense is lit
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, @NotNull class_2680 state, @NotNull class_2591<T> blockEntityType) {
        // The cast to IncenseBlockEntity holds because createTickerHelper only returns this lambda
        // when the requested type is ModBlocks.INCENSE_BE.
        return level.field_9236 || !state.method_11654(OPEN)
                ? null
                : createTickerHelper(blockEntityType, ModBlocks.INCENSE_BE, (tickLevel, tickPos, tickState, tickEntity) ->
                IncenseBlockEntity.serverTick(tickLevel, tickPos, tickState, (IncenseBlockEntity) tickEntity));
    }

    @Override
    @NotNull
    public class_1269 method_9534(@NotNull class_2680 state, class_1937 level, @NotNull class_2338 pos, @NotNull class_1657 player,
                                  @NotNull class_1268 hand, @NotNull class_3965 hit) {
        // method_28493 flips OPEN but leaves POWERED alone. If a powered block is closed by hand,
        // later updates with the signal still on see signal == POWERED and leave it closed until
        // the signal goes off and on again.
        state = state.method_28493(OPEN);
        // Stored with flag 2 on whichever side runs the use; the sound then follows the new OPEN
        // value.
        level.method_8652(pos, state, 2);
        this.playSound(state, level, pos);
        return class_1269.method_29236(level.field_9236);
    }

    private void playSound(class_2680 state, class_1937 level, class_2338 pos) {
        // One sound is chosen for an open state and another for a closed one.
        class_3414 event = state.method_11654(OPEN) ? class_3417.field_14791 : class_3417.field_14954;
        level.method_45447(null, pos, event, class_3419.field_15245);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, OPEN, POWERED, WATERLOGGED);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2350 opposite = context.method_8042().method_10153();
        // OPEN and POWERED both start from the signal at the clicked position, so a block placed
        // on a powered spot starts open, and the next neighbor update sees no change in signal.
        boolean signal = context.method_8045().method_49803(context.method_8037());
        boolean hasWater = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
        return this.method_9564()
                .method_11657(field_11177, opposite)
                .method_11657(OPEN, signal)
                .method_11657(WATERLOGGED, hasWater)
                .method_11657(POWERED, signal);
    }

    @Override
    public void method_9612(@NotNull class_2680 state, class_1937 level, @NotNull class_2338 pos,
                            @NotNull class_2248 neighborBlock, @NotNull class_2338 neighborPos, boolean movedByPiston) {
        // Returns at once when field_9236 is set, so signal handling runs only where it is false.
        if (level.field_9236) {
            return;
        }
        boolean signal = level.method_49803(pos);
        // Nothing changes unless the signal differs from the stored POWERED value, so only edges
        // in the signal have an effect.
        if (signal == state.method_11654(POWERED)) {
            return;
        }
        // OPEN is changed, and the sound played, only when OPEN differs from the new signal. For
        // example, a hand-opened block that becomes powered just records POWERED true, silently.
        if (state.method_11654(OPEN) != signal) {
            state = state.method_11657(OPEN, signal);
            this.playSound(state, level, pos);
        }
        // POWERED is always written, so the next update compares against this signal.
        level.method_8652(pos, state.method_11657(POWERED, signal), 2);
    }

    @NotNull
    @Override
    public class_265 method_9530(@NotNull class_2680 state, @NotNull class_1922 level, @NotNull class_2338 pos,
                                 @NotNull class_3726 context) {
        return SHAPE;
    }

    @Override
    public void method_9496(class_2680 state, @NotNull class_1937 level, class_2338 pos, class_5819 random) {
        boolean open = state.method_11654(OPEN);
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() + 0.5;
        double z = pos.method_10260() + 0.5;
        // The small particle spawns only when method_43048(3) returns 0, at the block center with
        // a tiny sideways drift and a small upward value.
        if (random.method_43048(3) == 0) {
            double offSetX = random.method_43059() * 0.01;
            double offSetY = 0.02 + (random.method_43058() * 0.01);
            double offSetZ = random.method_43059() * 0.01;
            level.method_8406(this.smallParticle.get(), x, y, z, offSetX, offSetY, offSetZ);
        }
        // A closed block stops after the small particle; the large particles require OPEN.
        if (!open) {
            return;
        }
        for (int i = 0; i < 5; ++i) {
            // Each of the five large particles is shifted by (r - 0.5) * 32 on x and z; r = 0.25
            // gives -8 and r = 0.75 gives +8.
            double offSetX = x + (random.method_43058() - 0.5) * 32.0;
            // With the default band and r = 0.5, the height is pos.y + 0.5 - 2 + 8, which is pos.y
            // + 6.5.
            double offSetY = y + this.largeParticleYOffset + (random.method_43058() * this.largeParticleYRange);
            double offSetZ = z + (random.method_43058() - 0.5) * 32.0;
            level.method_8406(this.largeParticle.get(), offSetX, offSetY, offSetZ, 0, 0, 0);
        }
    }

    @Nullable
    @Override
    public class_2586 method_10123(@NotNull class_2338 blockPos, @NotNull class_2680 blockState) {
        return new IncenseBlockEntity(blockPos, blockState);
    }
}
