/*
 * Lays out 39 slots over an inventory with an input slot, a second slot that takes fuel and an
 * output slot, followed by the player's main rows and hotbar. It also mirrors four integer
 * properties of that inventory to listeners. broadcastChanges compares each property with the
 * value cached on the previous call, sends only the ones that differ, then refreshes the cache.
 * transferStackInSlot routes a stack through mergeStack by its slot index and by whether it smelts
 * or burns.
 */
package com.seltevex;

public class ContainerInventory extends BaseContainer {

	private final PlayerInventory playerInventory;
	/**
	 * Cached property values from the last broadcast; they start at 0, so any nonzero property is
	 * sent on the first broadcast.
	 */
	private int lastValue0, lastValue1, lastValue2, lastValue3;

	public ContainerInventory(PlayerHolder holder, PlayerInventory inv) {

		this.playerInventory = inv;

		this.addSlot(new SlotInventory(inv, 0, 56, 17));
		this.addSlot(new SlotArmor(inv, 1, 56, 53));
		this.addSlot(new SlotOutput(holder.player, inv, 2, 116, 35));

		int i, j;

		// Container indices 3-29; for example i=1, j=2 gives inventory index 20 at x=44, y=102.
		for (i = 0; i < 3; ++i) {
			for (j = 0; j < 9; ++j) {
				this.addSlot(new SlotInventory(holder, j + (i * 9) + 9, 8 + (j * 18),
						84 + (i * 18)));
			}
		}

		// Hotbar slots use inventory indices 0-8 and become container indices 30-38.
		for (i = 0; i < 9; ++i) {
			this.addSlot(new SlotInventory(holder, i, 8 + (i * 18), 142));
		}

	}

	@Override
	public void addListener(ContainerListener listener, long c) {
		long c1 = c ^ 0x7a10898b2471L;
		super.addListener(listener, c ^ 0);
		// A new listener gets every property at once, because the cache only tracks changes for
		// listeners already present.
		listener.sendInventoryProperties(this, this.playerInventory, c1);
	}

	@Override
	public void broadcastChanges(long c) {
		long c1 = c ^ 0x7c9cc049b5bcL;
		super.broadcastChanges(c ^ 0);

		for (int i = 0; i < listeners.size(); ++i) {
			ContainerListener listener = listeners.get(i);

			if (this.lastValue2 != this.playerInventory.getProperty(2)) {
				listener.sendProperty(this, 2, this.playerInventory.getProperty(2), c1);
			}

			if (this.lastValue0 != this.playerInventory.getProperty(0)) {
				listener.sendProperty(this, 0, this.playerInventory.getProperty(0), c1);
			}

			if (this.lastValue1 != this.playerInventory.getProperty(1)) {
				listener.sendProperty(this, 1, this.playerInventory.getProperty(1), c1);
			}

			if (this.lastValue3 != this.playerInventory.getProperty(3)) {
				listener.sendProperty(this, 3, this.playerInventory.getProperty(3), c1);
			}
		}

		// The cache is refreshed after the loop so that every listener is compared against the
		// same old values.
		this.lastValue2 = this.playerInventory.getProperty(2);
		this.lastValue0 = this.playerInventory.getProperty(0);
		this.lastValue1 = this.playerInventory.getProperty(1);
		this.lastValue3 = this.playerInventory.getProperty(3);
	}

	@Override
	public void updateProperty(int id, int value) {
		this.playerInventory.setProperty(id, value);
	}

	@Override
	public boolean canInteract(Player player) {
		return this.playerInventory.isUsableBy(player);
	}

	// Slots 0-2 belong to the inventory, 3-29 to the player's main rows and 30-38 to the hotbar.
	@Override
	public ItemStack transferStackInSlot(Player player, int index, long c) {
		long c1 = c ^ 0x2026f21b6022L;
		long c9 = c ^ 0x6d0a3ffd0332L;
		long c5 = c ^ 0x78a26f5de99bL;
		long c6 = c ^ 0x7174b5f21d95L;
		long c8 = c ^ 0x76cf33e090c3L;
		long c7 = c ^ 0x634e6042cdfbL;
		ItemStack copy = null;
		SlotInventory slot = (SlotInventory) this.slots.get(index);
		if ((slot != null) && slot.hasStack()) {
			ItemStack stack = slot.getStack();
			copy = stack.copy();

			if (index == 2) {
				// Unlike every other merge here, this one passes true.
				if (!this.mergeStack(stack, 3, 39, true, c9))
					return null;
				slot.onStackChanged(stack, copy, c6);
			} else if (index != 1 && index != 0) {
				// Smeltable items go to slot 0 and fuel to slot 1; anything else moves between the
				// main rows and the hotbar.
				if (SmeltingRecipes.getInstance().getResult(stack) != null) {
					if (!this.mergeStack(stack, 0, 1, false, c9))
						return null;
				} else if (FurnaceTile.isFuel(stack, c5)) {
					if (!this.mergeStack(stack, 1, 2, false, c9))
						return null;
				} else if (index >= 3 && index < 30) {
					if (!this.mergeStack(stack, 30, 39, false, c9))
						return null;
				} else if (index >= 30 && index < 39) {
					if (!this.mergeStack(stack, 3, 30, false, c9))
						return null;
				}
			} else if (!this.mergeStack(stack, 3, 39, false, c9))
				return null;

			if (stack.count == 0) {
				slot.setStack(null, c8);
			} else {
				slot.markChanged(c7);
			}

			// If the count is unchanged, nothing moved, so null is returned.
			if (stack.count == copy.count)
				return null;

			slot.onTake(player, stack, c1);
		}

		return copy;
	}

}
