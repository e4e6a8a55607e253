/*
 * Keeps timing per block entity and per slot so that renderers can slide an item in when a slot
 * fills and keep drawing the old item while it slides out after the slot empties. Its only entry
 * point is frame, which lazily creates and grows a State of parallel arrays. It then returns one
 * of three results: the current stack with an offset easing from 1 to 0, the remembered stack with
 * an offset easing from 0 to 1, or EMPTY_FRAME. Staleness is judged from the gap between calls, so
 * each slot must be queried on every render for the timing to hold.
 */
package com.github.syraren.kaleidoscopetavern.client.render.block;

import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.Util;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Client-side slide animation for items placed into or taken out of a slot.
 * When a slot gains an item, the item slides in over {@link #DURATION_MS};
 * when the slot empties, the last item keeps rendering and slides out.
 *
 * <p>State lives in a weak map keyed by block entity, so it is dropped by
 * garbage collection; a slot that has not been rendered for over a second is
 * treated as just discovered and shows its contents without animating.</p>
 */
public final class InsertAnimation {
    /** Slide duration in milliseconds. */
    public static final long DURATION_MS = 250;
    /** How far the item is displaced, in blocks. */
    public static final float DISTANCE = 0.4F;
    /** A slot not rendered for longer than this has its animation state reset. */
    private static final long STALE_MS = 1000;

    /**
     * Shared result when nothing is to be drawn, with offset 0 and tag 0.
     */
    private static final Frame EMPTY_FRAME = new Frame(ItemStack.EMPTY, 0, 0);

    private static final Map<BlockEntity, State> STATES = new WeakHashMap<>();

    private InsertAnimation() {
    }

    /**
     * Returns how a slot should be drawn this frame.
     *
     * @param entity  the owner, used as the state key
     * @param slot    the slot index
     * @param slots   how many slots the owner has
     * @param current the slot's current stack, may be empty
     * @param tag     a value carried through to the returned frame
     * @return the stack to draw and its normalized displacement
     */
    public static Frame frame(BlockEntity entity, int slot, int slots, ItemStack current, int tag) {
        long now = Util.getMillis();
        // slots sizes the arrays only on first sight; ensure grows them when a later call uses a
        // higher index, so slot may exceed the first count without failing.
        State state = STATES.computeIfAbsent(entity, e -> new State(slots, now));
        state.ensure(slot + 1, now);

        // ensure sets lastRender to now for new slots, so a first call is never stale; only a gap
        // of more than 1000 ms between calls for the slot is.
        boolean stale = now - state.lastRender[slot] > STALE_MS;
        state.lastRender[slot] = now;
        if (stale) {
            // Unseen this long: forget any earlier animation state
            state.seen[slot] = false;
            state.removedAt[slot] = 0;
            state.last[slot] = ItemStack.EMPTY;
            if (current.isEmpty()) {
                state.start[slot] = 0;
            }
        }

        if (!current.isEmpty()) {
            // start 0 means no insert is running; it is set when an item appears and cleared when
            // the slot empties, so it marks the moment of the change.
            if (state.start[slot] == 0) {
                // A change is first seen right now; slots not seen before start
                // in the past so their item appears already in place
                state.start[slot] = state.seen[slot] ? now : now - DURATION_MS;
            }
            state.seen[slot] = true;
            state.removedAt[slot] = 0;
            state.tag[slot] = tag;
            // Only the item type is remembered, as a single-count stack, so the slide-out can show
            // it after the real stack is gone; changes of count or data on the same item do not
            // replace it.
            if (state.last[slot].getItem() != current.getItem()) {
                state.last[slot] = new ItemStack(current.getItem());
            }
            // Cubic ease: at 125 ms progress is 0.5, inverse 0.5, offset 0.125; from 250 ms on the
            // offset is 0 and the item rests in place.
            float progress = Math.min(1, (now - state.start[slot]) / (float) DURATION_MS);
            float inverse = 1 - progress;
            return new Frame(current, inverse * inverse * inverse, tag);
        }

        // Entered once, on the first empty call after the slot held an item; clearing start stops
        // later empty calls from restarting the removal.
        if (state.start[slot] != 0) {
            // The slot emptied: the last item stays and slides out
            state.start[slot] = 0;
            // Nothing slides out if no item was remembered, as after a stale reset.
            if (!state.last[slot].isEmpty()) {
                state.removedAt[slot] = now;
            }
        }
        state.seen[slot] = true;
        if (state.removedAt[slot] != 0) {
            // The offset grows from 0 to 1: at 125 ms it is 0.125, at 200 ms it is 0.512; after a
            // full duration the remembered item is dropped.
            float progress = (now - state.removedAt[slot]) / (float) DURATION_MS;
            if (progress >= 1) {
                state.removedAt[slot] = 0;
                state.last[slot] = ItemStack.EMPTY;
                return EMPTY_FRAME;
            }
            return new Frame(state.last[slot], progress * progress * progress, state.tag[slot]);
        }
        return EMPTY_FRAME;
    }

    /** How to draw one slot this frame. */
    public record Frame(ItemStack stack, float offset, int tag) {
    }

    /**
     * Parallel arrays indexed by slot; start and removedAt use 0 to mean "not running".
     */
    private static final class State {
        private long[] start = new long[0];
        private long[] removedAt = new long[0];
        private long[] lastRender = new long[0];
        private boolean[] seen = new boolean[0];
        private int[] tag = new int[0];
        private ItemStack[] last = new ItemStack[0];

        private State(int slots, long now) {
            ensure(slots, now);
        }

        /**
         * Grows every array to size and keeps the old values; new entries get lastRender = now, so
         * they are not stale on first use, and last = EMPTY instead of null. Arrays never shrink.
         */
        private void ensure(int size, long now) {
            int old = start.length;
            if (size <= old) {
                return;
            }
            start = Arrays.copyOf(start, size);
            removedAt = Arrays.copyOf(removedAt, size);
            lastRender = Arrays.copyOf(lastRender, size);
            seen = Arrays.copyOf(seen, size);
            tag = Arrays.copyOf(tag, size);
            last = Arrays.copyOf(last, size);
            for (int i = old; i < size; i++) {
                lastRender[i] = now;
                last[i] = ItemStack.EMPTY;
            }
        }
    }
}
