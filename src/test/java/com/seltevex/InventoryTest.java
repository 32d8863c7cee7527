/*
 * Covers the byte tag's serialization and size accounting, the block-type predicate, and two
 * shift-click containers: a furnace and a four-slot brewing stand. Each container test places
 * stacks in player inventory slots, moves them with transferStackInSlot by container slot index,
 * and then checks where they landed. It then attaches the Recorder and confirms that one changed
 * property is sent once across two broadcasts, after a single full-property send on registration.
 */
package com.seltevex;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class InventoryTest {
    // Records the properties a container sends.
    static class Recorder implements ContainerListener {
        final List<String> calls = new ArrayList<>();

        public void sendSlot(BaseContainer container, int index, ItemStack stack, long key) {
        }

        public void sendProperty(BaseContainer container, int id, int value, long key) {
            calls.add(id + "=" + value);
        }

        public void sendInventoryProperties(BaseContainer container, SourceSlots inventory, long key) {
            calls.add("all " + inventory.getProperty(0));
        }
    }

    @Test
    public void byteTagRoundTripsAndComparesItsValue() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ByteTag((byte) -3).writeValue(new DataOutputStream(bytes));
        ByteTag read = new ByteTag();
        // The accounter budget of 72 is enough for reading one byte.
        read.readValue(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), 0, new NbtAccounter(72), 0L);

        assertEquals(new ByteTag((byte) -3), read);
        assertNotEquals(new ByteTag((byte) 4), read);
        // Equal values must hash equally, and copies compare equal.
        assertEquals(new ByteTag((byte) -3).hashCode(), read.hashCode());
        assertEquals(read, read.copy());
        // The text form is the value with a b suffix.
        assertEquals("-3b", read.toString());
        assertEquals(-3, read.toInt());
        assertEquals(-3.0, read.toDouble(), 0);
    }

    @Test
    public void byteTagChargesTheAccounterBeforeReading() throws Exception {
        ByteArrayInputStream in = new ByteArrayInputStream(new byte[] {5});
        try {
            // A budget of 71 is rejected while 72 passes, so a byte read is charged 72, and the
            // charge is made before the stream is touched, which leaves the byte unread.
            new ByteTag().readValue(new DataInputStream(in), 0, new NbtAccounter(71), 0L);
            fail("read past the quota");
        } catch (RuntimeException expected) {
            assertEquals(1, in.available());
        }
    }

    @Test
    public void predicateMatchesOnlyStatesOfItsType() {
        ItemTypePredicate stone = ItemTypePredicate.of(Blocks.stone);
        assertTrue(stone.apply(new BlockStateValue(Blocks.stone)));
        assertFalse(stone.apply(Blocks.furnace.getDefaultState()));
        // A null state never matches.
        assertFalse(stone.apply(null));
    }

    @Test
    public void furnaceShiftClickRoutesStacksAndSyncsProperties() {
        Player player = new Player(new World());
        ItemStack[] items = player.inventory.items;
        FurnaceTile furnace = new FurnaceTile();
        ContainerInventory container = new ContainerInventory(player.inventory, furnace);
        items[9] = new ItemStack(Items.porkchop, 5);
        items[0] = new ItemStack(Items.coal, 2);
        items[10] = new ItemStack(Items.bread, 3);
        items[5] = new ItemStack(Items.bread, 63);
        furnace.setStack(2, new ItemStack(Items.cookedPorkchop, 4), 0L);

        // Container slots 0 to 2 belong to the furnace, 3 to 29 map to items[9] through items[35],
        // and 30 to 38 map to the hotbar, items[0] through items[8]; so slot 3 is the porkchop,
        // which goes to the input slot.
        assertEquals(5, container.transferStackInSlot(player, 3, 0L).count);
        assertEquals(Items.porkchop, furnace.getStack(0).getItem());
        assertNull(items[9]);
        // Slot 30 is the coal in items[0], and it goes to the fuel slot.
        container.transferStackInSlot(player, 30, 0L);
        assertEquals(Items.coal, furnace.getStack(1).getItem());
        // Other items fill a matching hotbar stack first, then the first empty slot.
        container.transferStackInSlot(player, 4, 0L);
        assertEquals(64, items[5].count);
        assertEquals(2, items[0].count);
        // The output goes into the inventory from its last slot, the hotbar's end.
        container.transferStackInSlot(player, 2, 0L);
        assertEquals(4, items[8].count);
        assertNull(furnace.getStack(2));

        Recorder listener = new Recorder();
        container.addListener(listener, 0L);
        // updateProperty writes the value straight through to the furnace's property 2.
        container.updateProperty(2, 50);
        container.broadcastChanges(0L);
        container.broadcastChanges(0L);
        assertEquals(50, furnace.getProperty(2));
        // Registering sends every property once; of the two broadcasts only the first sends 2=50,
        // because the value has not changed since then.
        assertEquals(List.of("all 0", "2=50"), listener.calls);
        assertTrue(container.canInteract(player));
    }

    @Test
    public void furnaceShiftClickReturnsNullWhenNothingMoves() {
        Player player = new Player(new World());
        FurnaceTile furnace = new FurnaceTile();
        ContainerInventory container = new ContainerInventory(player.inventory, furnace);
        for (int i = 0; i < 36; i++) {
            player.inventory.items[i] = new ItemStack(Items.coal, 64);
        }
        furnace.setStack(0, new ItemStack(Items.porkchop, 5), 0L);

        // With the inventory full of coal, the porkchop cannot move, so null comes back and the
        // furnace keeps all 5.
        assertNull(container.transferStackInSlot(player, 0, 0L));
        assertEquals(5, furnace.getStack(0).count);
        // An empty output slot also returns null.
        assertNull(container.transferStackInSlot(player, 2, 0L));
    }

    @Test
    public void brewingShiftClickRoutesPotionsAndAwardsTheAchievement() {
        Player player = new Player(new World());
        ItemStack[] items = player.inventory.items;
        // Four stand slots, with inventory slots starting at container index 4, so index 4 is
        // items[9].
        SourceSlots stand = new SourceSlots(4, 1);
        PlayerInventoryContainer container = new PlayerInventoryContainer(player.inventory, stand);
        items[9] = new ItemStack(Items.POTION, 2, 3);
        stand.setStack(2, new ItemStack(Items.POTION, 1, 0), 0L);
        items[10] = new ItemStack(Items.netherWart, 3);
        items[11] = new ItemStack(Items.bread, 1);

        container.transferStackInSlot(player, 4, 0L);
        // The two potions fill the free bottle slots 0 and 1 one at a time, skipping slot 2, which
        // is already occupied.
        assertEquals(1, stand.getStack(0).count);
        assertEquals(1, stand.getStack(1).count);
        // Nether wart goes to slot 3, the ingredient slot, while bread cannot be brewed and falls
        // back to the hotbar's first empty slot.
        container.transferStackInSlot(player, 5, 0L);
        assertEquals(3, stand.getStack(3).count);
        container.transferStackInSlot(player, 6, 0L);
        assertEquals(Items.bread, items[0].getItem());
        // Only a potion with metadata above 0 awards the achievement when taken.
        container.transferStackInSlot(player, 2, 0L);
        assertEquals(List.of(), player.stats);
        container.transferStackInSlot(player, 0, 0L);
        assertEquals(List.of(Achievements.POTION), player.stats);

        Recorder listener = new Recorder();
        container.addListener(listener, 0L);
        container.updateProperty(0, 20);
        container.broadcastChanges(0L);
        container.broadcastChanges(0L);
        // As with the furnace, one full send on registration and one send of the changed property.
        assertEquals(List.of("all 0", "0=20"), listener.calls);
    }
}
