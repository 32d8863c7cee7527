/*
 * Receives a container's updates. Slots arrive from addListener and broadcastChanges; properties
 * are sent by code not defined here.
 */
package com.seltevex;

/**
 * Watches a container: told of changed slots and properties, and of all properties on joining.
 */
public interface ContainerListener {
    void sendSlot(BaseContainer container, int index, ItemStack stack, long key);

    void sendProperty(BaseContainer container, int id, int value, long key);

    void sendInventoryProperties(BaseContainer container, SourceSlots inventory, long key);
}
