/*
 * Runs three scenes against one World and Player and prints what each leaves behind. A shift-click
 * moves the player's pork and coal into a furnace, and the furnace slots are read back. A helmet
 * and a dye are placed in a crafting grid, the recipe's result is taken through an output slot,
 * and the helmet's colour is printed. A foal is rendered and the recorded draw calls are counted.
 * The describe helper names each printed stack by the Items field that holds its item.
 */
import com.seltevex.ContainerInventory;
import com.seltevex.EntityHorse;
import com.seltevex.FurnaceTile;
import com.seltevex.ItemStack;
import com.seltevex.Items;
import com.seltevex.Layer;
import com.seltevex.LeatherArmorDyeRecipe;
import com.seltevex.Player;
import com.seltevex.SlotArray;
import com.seltevex.SourceSlots;
import com.seltevex.StackOutputSlot;
import com.seltevex.ByteTag;
import com.seltevex.World;
import com.seltevex.client.GLRenderer;
import com.seltevex.client.HorseModel;

/**
 * Plays the host's part: builds a world and a player, then shift-clicks into a furnace, dyes a
 * leather helmet through the crafting result slot and draws a foal through the graphics stand-in.
 */
public class Example {
    public static void main(String[] args) {
        World world = new World();
        Player player = new Player(world);

        // Furnace: a shift-click sends raw pork to the input slot and coal to the fuel slot.
        FurnaceTile furnace = new FurnaceTile();
        ContainerInventory container = new ContainerInventory(player.inventory, furnace);
        // The player holds 5 raw pork in inventory index 9 and 2 coal in index 0; the shift-clicks
        // below name container slot indices instead.
        player.inventory.items[9] = new ItemStack(Items.porkchop, 5);
        player.inventory.items[0] = new ItemStack(Items.coal, 2);
        container.transferStackInSlot(player, 3, 0L);
        container.transferStackInSlot(player, 30, 0L);
        // Furnace slots 0 and 1 are the input and fuel that FurnaceTile documents.
        System.out.println("furnace input: " + describe(furnace.getStack(0)) + ", fuel: " + describe(furnace.getStack(1)));

        // Crafting: a leather helmet and red dye in the grid; taking the result uses up both.
        SlotArray grid = new SlotArray(9);
        ItemStack redDye = new ItemStack(Items.DYE);
        // The tag value picks the dye's colour through ItemColors, where 1 is red.
        redDye.setTag(new ByteTag((byte) 1));
        grid.setStack(0, new ItemStack(Items.leatherHelmet), 0L);
        grid.setStack(4, redDye, 0L);
        LeatherArmorDyeRecipe recipe = new LeatherArmorDyeRecipe();
        SourceSlots result = new SourceSlots(1, 0);
        // The result slot is filled only when the recipe accepts the grid; otherwise it stays
        // empty.
        if (recipe.matches(grid, world, 0L)) {
            result.setStack(0, recipe.assemble(grid, 0L), 0L);
        }
        StackOutputSlot output = new StackOutputSlot(player, grid, result, 0, 124, 35);
        // extract only takes the stack out of the result inventory. onTake is called after it, as
        // it would be when a player takes the stack.
        ItemStack helmet = output.extract(1, 0L);
        output.onTake(player, helmet, 0L);
        System.out.printf("dyed helmet colour: #%06X, grid left: %s, %s%n",
                ((Layer) helmet.getItem()).getColor(helmet, 0L), describe(grid.getStack(0)), describe(grid.getStack(4)));

        // Horse: a foal drawn through the graphics stand-in, which records each call.
        EntityHorse foal = new EntityHorse(world);
        // A negative growingAge makes isAdult false, so getSize gives the half-size foal.
        foal.growingAge = -1000;
        new HorseModel().render(foal, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
        // CALLS is static, so the count covers every draw recorded in this run; here only this one
        // render adds to it.
        System.out.println("horse draw calls: " + GLRenderer.CALLS.size() + ", first: " + GLRenderer.CALLS.subList(0, 3));
    }

    // Names an item by the Items field that holds it.
    private static String describe(ItemStack stack) {
        if (stack == null) {
            return "empty";
        }
        // getFields returns only public fields. get(null) reads them as statics, and the item is
        // matched by identity, so 5 porkchop prints "5 porkchop".
        for (java.lang.reflect.Field field : Items.class.getFields()) {
            try {
                if (field.get(null) == stack.getItem()) {
                    return stack.count + " " + field.getName();
                }
            } catch (IllegalAccessException e) {
                // The fields are public, so this access is not expected to be refused; any refusal
                // is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
        // Reached for an item that no Items field holds.
        return stack.count + " item";
    }
}
