/*
 * Checks the leather dye recipe and two result slots built over a 9-slot crafting grid. The dye
 * tests pass a grid to matches and assemble and read the colour back through Layer. The slot tests
 * call extract and then onTake, and inspect how inputs are used up, where container items go,
 * which stats are recorded and how a trade pair is paid. Every call passes 0L as its trailing key.
 */
package com.seltevex;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class CraftingTest {
    /**
     * One recipe instance serves every test, while each test builds its own grid.
     */
    private static final LeatherArmorDyeRecipe DYEING = new LeatherArmorDyeRecipe();

    /**
     * The colour index travels as a ByteTag on the stack; index 1 is the dye whose result the
     * first test expects as 0xB22222.
     */
    private static ItemStack dye(int colour, int count) {
        ItemStack dye = new ItemStack(Items.DYE, count);
        dye.setTag(new ByteTag((byte) colour));
        return dye;
    }

    /**
     * Stacks fill slots from 0 in argument order; a null argument leaves that slot empty, and
     * slots past the last argument stay empty too.
     */
    private static SlotArray grid(ItemStack... stacks) {
        SlotArray grid = new SlotArray(9);
        for (int i = 0; i < stacks.length; i++) {
            grid.setStack(i, stacks[i], 0L);
        }
        return grid;
    }

    /**
     * Casts the item to Layer, so it only works on items that implement it, such as the leather
     * helmet here.
     */
    private static int colour(ItemStack stack) {
        return ((Layer) stack.getItem()).getColor(stack, 0L);
    }

    @Test
    public void redDyeOnPlainLeatherGivesRedArmour() {
        // A helmet count of 2 and an empty slot 1 check that gaps are skipped and that the input
        // count does not carry into the result.
        SlotArray grid = grid(new ItemStack(Items.leatherHelmet, 2), null, dye(1, 1));

        assertTrue(DYEING.matches(grid, new World(), 0L));
        ItemStack result = DYEING.assemble(grid, 0L);
        assertEquals(0xB22222, colour(result));
        assertEquals(1, result.count);
        // assemble leaves the grid alone: the helmet still holds 2, and getRemainingItems returns
        // one entry per grid slot.
        assertEquals(2, grid.getStack(0).count);
        assertEquals(9, DYEING.getRemainingItems(grid, 0L).length);
    }

    @Test
    public void dyedArmourAddsItsOwnColourToTheMix() {
        // 0x2E3AB2 has channels 46, 58 and 178; averaged with the dye's 178, 34 and 34 they give
        // 112, 46 and 106. Scaling by 178/112 turns 46 into 73 (0x49) and 106 into 168 (0xA8),
        // once the fractions are truncated.
        ItemStack blue = new ItemStack(Items.leatherHelmet);
        ((Layer) Items.leatherHelmet).setColor(blue, 0x2E3AB2, 0L);

        // Means 112, 46, 106, scaled so the strongest channel is the mean of the maxima, 178.
        assertEquals(0xB249A8, colour(DYEING.assemble(grid(blue, dye(1, 1)), 0L)));
    }

    @Test
    public void dyeingRejectsAnythingButOneLeatherPieceWithDyes() {
        // Rejected in turn: leather with no dye, dye with no leather, two leather pieces, a
        // non-leather helmet, and a stray non-dye item.
        World world = new World();
        ItemStack helmet = new ItemStack(Items.leatherHelmet);
        assertFalse(DYEING.matches(grid(helmet), world, 0L));
        assertFalse(DYEING.matches(grid(dye(1, 1)), world, 0L));
        // copy() makes the two helmet slots hold separate stacks.
        assertFalse(DYEING.matches(grid(helmet, helmet.copy(), dye(1, 1)), world, 0L));
        assertFalse(DYEING.matches(grid(new ItemStack(Items.ironHelmet), dye(1, 1)), world, 0L));
        assertFalse(DYEING.matches(grid(helmet, dye(1, 1), new ItemStack(Items.bread)), world, 0L));
    }

    @Test
    public void craftingResultSlotConsumesInputsAndPlacesRemainders() {
        Player player = new Player(new World());
        List<Integer> reported = new ArrayList<>();
        Item crafted = new Item() {
            @Override
            public void onCreated(ItemStack stack, World world, Player who, int amount, long key) {
                reported.add(amount);
            }
        };
        // Slot 0 holds a single milk bucket, slot 1 holds two, and slot 2 holds coal with no
        // container, so each way an input can be used up is covered.
        SlotArray grid = grid(new ItemStack(Items.milkBucket), new ItemStack(Items.milkBucket, 2), new ItemStack(Items.coal, 3));
        SourceSlots result = new SourceSlots(1, 0);
        result.setStack(0, new ItemStack(crafted, 4), 0L);
        // The output slot reads slot 0 of the result inventory and consumes the grid's inputs when
        // taken.
        StackOutputSlot slot = new StackOutputSlot(player, grid, result, 0, 124, 35);

        // Result slots never accept a stack placed into them.
        assertFalse(slot.accepts(new ItemStack(Items.bread), 0L));
        // Asking for 64 from a stack of 4 returns all 4, and onCreated reports that amount.
        ItemStack taken = slot.extract(64, 0L);
        slot.onTake(player, taken, 0L);
        assertEquals(List.of(4), reported);
        // A single milk bucket is replaced in place by its empty bucket, while the stack of two
        // drops to 1 and its bucket goes to the first free inventory slot; the coal simply loses
        // one.
        assertEquals(Items.bucket, grid.getStack(0).getItem());
        assertEquals(1, grid.getStack(1).count);
        assertEquals(2, grid.getStack(2).count);
        assertEquals(Items.bucket, player.inventory.items[0].getItem());

        // With all 36 inventory slots full, the bucket from a stack of two has nowhere to go, so
        // it is dropped.
        for (int i = 0; i < 36; i++) {
            player.inventory.items[i] = new ItemStack(Items.coal, 64);
        }
        grid.setStack(0, new ItemStack(Items.milkBucket, 2), 0L);
        slot.onTake(player, new ItemStack(crafted), 0L);
        assertEquals(Items.bucket, player.droppedItems.get(0).getItem());
        // Calling onTake without a preceding extract adds no report.
        assertEquals(List.of(4), reported);
    }

    @Test
    public void craftingResultSlotAwardsByResultType() {
        Player player = new Player(new World());
        // Grid and result are empty, so each onTake only awards stats.
        StackOutputSlot slot = new StackOutputSlot(player, new SlotArray(9), new SourceSlots(1, 0), 0, 124, 35);

        slot.onTake(player, new ItemStack(Item.fromBlock(Blocks.craftingTable)), 0L);
        slot.onTake(player, new ItemStack(new PickaxeItem(Item.ToolMaterial.WOOD)), 0L);
        slot.onTake(player, new ItemStack(new PickaxeItem(Item.ToolMaterial.IRON)), 0L);
        slot.onTake(player, new ItemStack(Items.goldenApple, 1), 0L);
        slot.onTake(player, new ItemStack(Items.goldenApple, 1, 1), 0L);
        // Five takes yield five entries: the table gives one and the wooden pickaxe one, the iron
        // pickaxe gives both pickaxe awards, a golden apple with metadata 0 gives nothing, and one
        // with metadata 1 gives overpowered.
        assertEquals(List.of(Achievements.buildWorkbench, Achievements.buildPickaxe, Achievements.buildPickaxe,
                Achievements.buildBetterPickaxe, Achievements.overpowered), player.stats);
    }

    @Test
    public void tradeResultSlotPaysThePairEitherWayRound() {
        Player player = new Player(new World());
        List<StackPair> paid = new ArrayList<>();
        SlotStorage trade = new SlotStorage();
        // The price is 3 coal plus 1 bread, while the payment slots hold them in the opposite
        // order, bread first.
        StackPair pair = new StackPair(new ItemStack(Items.coal, 3), new ItemStack(Items.bread, 1));
        trade.setStackPair(pair);
        trade.setStack(0, new ItemStack(Items.bread, 2), 0L);
        trade.setStack(1, new ItemStack(Items.coal, 3), 0L);
        trade.setStack(2, new ItemStack(Items.cake), 0L);
        // The callback records every pair paid; slot index 2 is the offer output.
        StackMergeSlot slot = new StackMergeSlot(player, (p, key) -> paid.add(p), trade, 2, 120, 53);

        assertFalse(slot.accepts(new ItemStack(Items.cake), 0L));
        slot.onTake(player, slot.extract(1, 0L), 0L);
        // Bread drops from 2 to 1, and coal from 3 to 0, which leaves its slot empty.
        assertEquals(1, trade.getStack(0).count);
        assertNull(trade.getStack(1));
        assertEquals(List.of(pair), paid);
        assertEquals(List.of(Stats.itemsTraded), player.stats);
    }

    @Test
    public void tradeResultSlotTakesNothingForAMismatchedPair() {
        Player player = new Player(new World());
        SlotStorage trade = new SlotStorage();
        // The pair asks only for coal, yet slot 1 holds bread, so payment does not match and the
        // callback fails the test if it is reached.
        trade.setStackPair(new StackPair(new ItemStack(Items.coal, 3), null));
        trade.setStack(0, new ItemStack(Items.coal, 5), 0L);
        trade.setStack(1, new ItemStack(Items.bread, 1), 0L);
        StackMergeSlot slot = new StackMergeSlot(player, (p, key) -> fail("paid"), trade, 2, 120, 53);

        slot.onTake(player, new ItemStack(Items.cake), 0L);
        // Nothing is taken and no trade stat is recorded.
        assertEquals(5, trade.getStack(0).count);
        assertEquals(List.of(), player.stats);
    }
}
