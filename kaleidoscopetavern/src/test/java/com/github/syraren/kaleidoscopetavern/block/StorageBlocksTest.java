/*
 * Places holders and circular racks in a TestWorld and checks storing, taking back, redstone
 * shooting, dropping, the blocklist tag, and where the renderers draw items and how they slide in
 * and out. Time is pinned through Util.timeSource and moved forward only by render, so each
 * animation frame gives the same numbers on every run. render draws the block entity at POS
 * through the renderer registered for its type into a recording ItemRenderer, and the helpers
 * below read positions and scales from what it recorded.
 */
package com.github.syraren.kaleidoscopetavern.block;

import static com.github.syraren.kaleidoscopetavern.TestWorld.POS;
import static net.minecraft.world.level.block.Blocks.AIR;
import static net.minecraft.world.level.block.Blocks.REDSTONE_BLOCK;
import static net.minecraft.world.level.block.Blocks.WATER;
import static org.junit.jupiter.api.Assertions.*;

import com.github.syraren.kaleidoscopetavern.TestWorld;
import com.github.syraren.kaleidoscopetavern.block.deco.HolderBlock;
import com.github.syraren.kaleidoscopetavern.blockentity.AbstractStorageBlockEntity;
import com.github.syraren.kaleidoscopetavern.init.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** The holder, the circular rack and their renderers. */
class StorageBlocksTest {
    /**
     * Milliseconds on the test clock; shared by every test in this class, since it is static, and
     * only ever moved forward.
     */
    private static long now = 100_000;

    static {
        // timeSource reports nanoseconds, so the milliseconds are scaled by 1_000_000.
        Util.timeSource = () -> now * 1_000_000L;
    }

    private final TestWorld world = new TestWorld();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    /** Draws the block entity at POS through its registered renderer, ms after the last frame. */
    @SuppressWarnings("unchecked")
    private List<ItemRenderer.Drawn> render(long ms) {
        // The clock moves before drawing, so the renderer sees the given gap since the previous
        // frame.
        now += ms;
        // Only this frame's draws are returned, never earlier ones.
        itemRenderer.drawn.clear();
        BlockEntity blockEntity = world.level.getBlockEntity(POS);
        ((BlockEntityRenderer<BlockEntity>) BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(itemRenderer))
                .get(blockEntity.getType())).render(blockEntity, 0, new PoseStack(), null, 0, 0);
        // A copy, so the next render clearing the list does not change what the caller holds.
        return List.copyOf(itemRenderer.drawn);
    }

    private static Vector3f at(ItemRenderer.Drawn drawn) {
        // The pose's translation is the drawn item's position inside the block.
        return drawn.pose().getTranslation(new Vector3f());
    }

    /** Depth of the holder's item facing north: 0.25 at rest, 0.65 a full slide away. */
    private float holderDepth(long ms) {
        List<ItemRenderer.Drawn> drawn = render(ms);
        // With nothing drawn this gives NaN, so "no item" can be compared inside a list of depths.
        return drawn.isEmpty() ? Float.NaN : at(drawn.get(0)).z;
    }

    private void putStick(double x, double z) {
        world.hold(Items.STICK, 1);
        world.rightClick(POS, x, z);
    }

    @Test
    void holderDrawsItsItemFacingTiltedAndScaled() {
        // Looking south places a holder facing north, which is the frame holderDepth's numbers
        // describe.
        world.place(ModItems.HOLDER, Direction.SOUTH);
        putStick(0.5, 0.5);
        ItemRenderer.Drawn drawn = render(0).get(0);
        assertTrue(drawn.stack().is(Items.STICK));
        // Centred across the block, 0.125 up and 0.25 deep: the at-rest depth.
        assertTrue(at(drawn).equals(new Vector3f(0.5F, 0.125F, 0.25F), 1e-5F), () -> "at " + at(drawn));
        assertEquals(0.95F, drawn.pose().getScale(new Vector3f()).y, 1e-5F);
        Vector3f up = drawn.pose().transformDirection(new Vector3f(0, 1, 0)).normalize();
        // An up vector of (0, √½, √½) is tilted 45 degrees toward +z.
        assertTrue(up.equals(new Vector3f(0, (float) Math.sqrt(0.5), (float) Math.sqrt(0.5)), 1e-5F), up::toString);
    }

    @Test
    void newItemSlidesInAndRemovedItemSlidesOut() {
        world.place(ModItems.HOLDER, Direction.SOUTH);
        // An empty holder draws nothing.
        assertTrue(Float.isNaN(holderDepth(0)));
        putStick(0.5, 0.5);
        // An item put in starts at 0.65, is at 0.3 after 125 ms, and rests at 0.25 after another
        // 125 ms.
        assertEquals(List.of(0.65F, 0.3F, 0.25F), List.of(holderDepth(0), holderDepth(125), holderDepth(125)));
        // A count of 0 makes the hand empty, so the next click takes the item back.
        world.hold(Items.AIR, 0);
        world.rightClick(POS, 0.5, 0.5);
        // A removed item is still drawn at 0.25 after 10 ms, has slid to 0.3 after 125 ms, and is
        // gone after another 125 ms.
        assertEquals(List.of(0.25F, 0.3F, Float.NaN), List.of(holderDepth(10), holderDepth(125), holderDepth(125)));
    }

    @Test
    void slotUnseenForOverASecondShowsItsItemInPlace() {
        world.place(ModItems.HOLDER, Direction.SOUTH);
        // A first render with the slot empty records the slot as seen at this time.
        holderDepth(0);
        putStick(0.5, 0.5);
        // Over a second later, the new item is drawn at rest rather than sliding in.
        assertEquals(0.25F, holderDepth(1001), 1e-5F);
    }

    private ItemStack slot(int slot) {
        return ((AbstractStorageBlockEntity) world.level.getBlockEntity(POS)).getItems().getStackInSlot(slot);
    }

    private void set(Direction side, Block block) {
        // UPDATE_ALL notifies neighbours, which is how the holder learns its redstone power
        // changed.
        world.level.setBlock(POS.relative(side), block.defaultBlockState(), Block.UPDATE_ALL);
    }

    @Test
    void holderStoresTakesBackShootsAndDrops() {
        // Water is placed first, so the holder put into it comes out waterlogged.
        world.level.setBlock(POS, WATER.defaultBlockState(), Block.UPDATE_ALL);
        world.place(ModItems.HOLDER, Direction.NORTH);
        BlockState state = world.level.getBlockState(POS);
        // Looking north gives a holder facing south, opposite the look.
        assertEquals(Direction.SOUTH, state.getValue(AbstractStorageBlock.FACING));
        assertTrue(state.getValue(HolderBlock.WATERLOGGED));

        ItemStack sticks = world.hold(Items.STICK, 5);
        // The first click stores one stick; the second finds the slot taken and passes, so only
        // one of the five sticks leaves the hand.
        assertEquals(InteractionResult.CONSUME, world.rightClick(POS, 0.5, 0.5));
        assertEquals(InteractionResult.PASS, world.rightClick(POS, 0.5, 0.5));
        assertEquals(4, sticks.getCount());
        world.hold(Items.AIR, 0);
        world.rightClick(POS, 0.5, 0.5);
        assertTrue(world.player.getItemInHand(InteractionHand.MAIN_HAND).is(Items.STICK));
        assertTrue(slot(0).isEmpty());

        // The stick taken back is still in hand, so this click stores it again before power
        // arrives.
        world.rightClick(POS, 0.5, 0.5);
        set(Direction.EAST, REDSTONE_BLOCK);
        ItemEntity shot = (ItemEntity) world.level.entities.get(0);
        assertTrue(shot.getItem().is(Items.STICK));
        // POS is (0, 64, 0): the stick leaves at the centre in x, 0.875 above the base, and at the
        // south face, z = 1.0, which is the side the holder faces.
        assertEquals(new Vec3(0.5, 64.875, 1.0), shot.position());
        // The ratio of vertical to southward speed is 0.375, so the shot rises as it flies.
        assertEquals(0.375, shot.getDeltaMovement().y() / shot.getDeltaMovement().z(), 1e-9);

        world.hold(Items.STICK, 1);
        world.rightClick(POS, 0.5, 0.5);
        world.level.destroyBlock(POS, true);
        // The shot stick is still first in the list, so the drop from destroyBlock is the second
        // entity.
        assertTrue(((ItemEntity) world.level.entities.get(1)).getItem().is(Items.STICK));
        assertNull(world.level.getBlockEntity(POS));
    }

    @Test
    void blocklistedItemsAreRefused() {
        world.place(ModItems.CIRCULAR_RACK, Direction.NORTH);
        // The holder item is expected to be in the holder_blocklist tag, so the rack turns it
        // down.
        world.hold(ModItems.HOLDER, 1);
        world.rightClick(POS, 0.5, 0.1);
        assertTrue(slot(0).isEmpty());
    }

    @Test
    void onlyARisingRedstoneEdgeShoots() {
        world.place(ModItems.HOLDER, Direction.NORTH);
        set(Direction.EAST, REDSTONE_BLOCK);
        world.hold(Items.STICK, 2);
        world.rightClick(POS, 0.5, 0.5);
        set(Direction.WEST, REDSTONE_BLOCK);
        assertTrue(world.level.entities.isEmpty());
        set(Direction.WEST, AIR);
        set(Direction.EAST, AIR);
        set(Direction.EAST, REDSTONE_BLOCK);
        assertEquals(1, world.level.entities.size());
    }

    @Test
    void rackFillsTheSlotNearestTheHitAndDrawsItThere() {
        // The renderer's six spots in the rack's own frame, turned with the facing
        double[][] spots = {{0.5, 0.125}, {0.875, 0.3125}, {0.875, 0.6875}, {0.5, 0.875}, {0.125, 0.6875}, {0.125, 0.3125}};
        // Each facing places a new rack and fills all six slots, one stick per spot.
        for (Direction looking : new Direction[]{Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST}) {
            world.place(ModItems.CIRCULAR_RACK, looking);
            // For looking north the rack faces south, yaw 0, so the angle is 0 and the spots stay
            // as listed; looking south gives a half turn, which maps (0.5, 0.125) to (0.5, 0.875).
            double angle = Math.toRadians(-looking.getOpposite().toYRot());
            List<Vector3f> hits = new ArrayList<>();
            for (double[] spot : spots) {
                double dx = spot[0] - 0.5;
                double dz = spot[1] - 0.5;
                // Rotates each spot about the block centre by that angle, at 0.125 high, the
                // height the renderer draws at.
                hits.add(new Vector3f((float) (0.5 + dx * Math.cos(angle) + dz * Math.sin(angle)), 0.125F,
                        (float) (0.5 - dx * Math.sin(angle) + dz * Math.cos(angle))));
                // Clicking at the turned spot should fill the slot of that spot, slot i for spot
                // i.
                putStick(hits.get(hits.size() - 1).x, hits.get(hits.size() - 1).z);
            }
            List<ItemRenderer.Drawn> drawn = render(0);
            for (int i = 0; i < 6; i++) {
                assertEquals(1, slot(i).getCount(), looking + " slot " + i);
                // Slot i has to hold one stick and be drawn at exactly the point that was clicked.
                assertTrue(at(drawn.get(i)).equals(hits.get(i), 1e-5F), looking + " slot " + i + " at " + at(drawn.get(i)));
            }
            // Rack items are drawn at scale 0.82, smaller than the holder's 0.95.
            assertEquals(0.82F, drawn.get(0).pose().getScale(new Vector3f()).x, 1e-5F);
            // The rack is cleared so the next facing places a new one at POS.
            world.level.setBlock(POS, AIR.defaultBlockState(), Block.UPDATE_ALL);
        }
    }
}
