/*
 * Drives two AI goals tick by tick: WanderGoal on a horse, covering rider steering, speed boosts,
 * step jumping and the wear on a carrot on a stick, and SpawnSeekGoal on a villager, covering
 * which village door it heads for and when it bothers. Each test builds a fresh World and checks
 * shouldExecute before stepping the goal with startExecuting, updateTask and resetTask. The
 * villager helper pins the one random roll the door goal depends on, so each outcome can be
 * repeated.
 */
package com.seltevex;

import cr.launcher.BlockPos;
import org.junit.Test;

import java.util.Random;

import static org.junit.Assert.*;

public class GoalTest {

    /**
     * A horse mounted by the player and marked steerable, the two conditions the first test shows
     * WanderGoal needs.
     */
    private static EntityHorse riddenHorse(World world, Player player) {
        EntityHorse horse = new EntityHorse(world);
        player.mount(horse);
        horse.steerable = true;
        return horse;
    }

    // A villager at (0.5, 64, 0.5) whose one-in-50 roll gives the value asked for, and a village.
    private static EntityCreature villager(World world, int roll, PathPointHolder... doors) {
        // The doors are registered as a village in the world's collection, where SpawnSeekGoal
        // looks them up.
        Village village = new Village();
        village.doors.addAll(java.util.Arrays.asList(doors));
        world.getVillageCollection().villages.add(village);
        EntityCreature villager = new EntityCreature(world) {
            // Seeded, so every other draw repeats between runs; only draws bounded by 50 return
            // the chosen roll, and the tests show that 0 lets the goal run while 1 does not.
            final Random rng = new Random(1L) {
                @Override
                public int nextInt(int bound) {
                    return bound == 50 ? roll : super.nextInt(bound);
                }
            };

            @Override
            public Random getRNG() {
                return this.rng;
            }
        };
        villager.posX = 0.5F;
        villager.posY = 64.0F;
        villager.posZ = 0.5F;
        return villager;
    }

    @Test
    public void riderSteersTheHorseTowardHisYaw() {
        World world = new World();
        Player player = new Player(world);
        EntityHorse horse = new EntityHorse(world);
        WanderGoal goal = new WanderGoal(horse, 0.3F);
        // The goal needs both a rider and a steerable horse before it runs.
        assertFalse(goal.shouldExecute(0L));
        player.mount(horse);
        assertFalse(goal.shouldExecute(0L));
        horse.steerable = true;
        assertTrue(goal.shouldExecute(0L));

        player.yaw = 90.0F;
        goal.startExecuting(0L);
        goal.updateTask(0L);
        // A 90 degree gap to the rider's yaw closes by only 5 degrees in one tick.
        assertEquals(5.0F, horse.yaw, 1e-4F);
        // speed eased 1% of the way to 0.3, then moved along the new yaw
        float angle = 5.0F * 3.1415927F / 180.0F;
        // The step follows the new yaw: x moves by minus speed times the sine and z by speed times
        // the cosine, with a speed of 0.003.
        assertEquals(-0.003F * MathHelper.sin(angle), horse.posX, 1e-6F);
        assertEquals(0.003F * MathHelper.cos(angle), horse.posZ, 1e-6F);
        // the short way round, by half a gap under 10 degrees
        horse.yaw = 179.0F;
        player.yaw = -177.0F;
        goal.updateTask(0L);
        // 179 plus half the 4 degree gap gives 181, which wraps to -179.
        assertEquals(-179.0F, horse.yaw, 1e-4F);

        // A different entity mounting takes the horse away from the player, so the goal stops.
        new EntityCreature(world).mount(horse);
        assertFalse(goal.shouldExecute(0L));
    }

    @Test
    public void boostStartsAboveAThirdOfTheSpeedAndEnds() {
        World world = new World();
        EntityHorse horse = riddenHorse(world, new Player(world));
        WanderGoal goal = new WanderGoal(horse, 0.3F);
        // At rest the speed is too low to allow a boost; forty ticks of easing toward 0.3 raise it
        // enough.
        assertFalse(goal.canActivate());
        for (int i = 0; i < 40; ++i) {
            goal.updateTask(0L);
        }
        assertTrue(goal.canActivate());
        goal.activate();
        // Once a boost is active, another cannot begin, and the goal keeps running even when the
        // horse is no longer steerable.
        assertFalse(goal.canActivate());
        horse.steerable = false;
        assertTrue(goal.shouldExecute(0L));
        int ticks = 0;
        // The 2000 cap ends the loop if the boost never finishes; the bounds allow for a random
        // boost length.
        while (goal.isActive() && ticks < 2000) {
            goal.updateTask(0L);
            ++ticks;
        }
        assertTrue(ticks >= 142 && ticks <= 982);
        assertFalse(goal.shouldExecute(0L));
    }

    @Test
    public void jumpsOnlyOntoAStepWithRoomAbove() {
        World world = new World();
        EntityHorse horse = riddenHorse(world, new Player(world));
        horse.posX = 0.5F;
        horse.posY = 64.0F;
        WanderGoal goal = new WanderGoal(horse, 0.3F);
        // free, step, wall, step from water: only the step jumps
        BlockType[][] cases = {{}, {Blocks.stone}, {Blocks.stone, Blocks.air, Blocks.stone},
                {Blocks.stone, Blocks.air, Blocks.air, new LiquidBlock(Material.water)}};
        // Only the plain step at head height 64 with air above makes the horse jump.
        boolean[] jumps = {false, true, false, false};
        for (int i = 0; i < cases.length; ++i) {
            for (int j = 0; j < cases[i].length; ++j) {
                // Index 3 writes into the horse's own block at z 0, and the others stack upward
                // from y 64 at z 1; nothing is cleared, so each case overwrites the blocks of the
                // case before it.
                world.setBlockState(j == 3 ? new BlockPos(0, 64, 0) : new BlockPos(0, 64 + j, 1), cases[i][j].getDefaultState());
            }
            // Each update moves the horse, so its position and jump flag are reset before every
            // case.
            horse.posZ = 0.75F;
            horse.getJumpHelper().jumping = false;
            goal.updateTask(0L);
            assertEquals(jumps[i], horse.getJumpHelper().jumping);
        }
    }

    @Test
    public void wornOutCarrotOnAStickBecomesAFishingRod() {
        World world = new World();
        Player player = new Player(world);
        // nextFloat always returns 0, so the wear check succeeds on every tick.
        Random wearEveryTick = new Random() {
            @Override
            public float nextFloat() {
                return 0.0F;
            }
        };
        EntityHorse horse = new EntityHorse(world) {
            @Override
            public Random getRandom() {
                return wearEveryTick;
            }
        };
        player.mount(horse);
        horse.steerable = true;
        WanderGoal goal = new WanderGoal(horse, 0.3F);
        ItemStack carrot = new ItemStack(Items.carrotOnAStick);
        Tag tag = new ByteTag((byte) 3);
        carrot.setTag(tag);
        player.inventory.items[player.inventory.selectedSlot] = carrot;
        // In creative mode 100 ticks cause no damage at all.
        player.capabilities.creativeMode.value = true;
        for (int i = 0; i < 100; ++i) {
            goal.updateTask(0L);
        }
        assertEquals(0, carrot.getItemDamage());

        player.capabilities.creativeMode.value = false;
        // Twenty-six ticks of wear use up the stick; it is replaced in the held slot by a fishing
        // rod that carries the same Tag object.
        for (int i = 0; i < 26; ++i) {
            goal.updateTask(0L);
        }
        assertEquals(0, carrot.count);
        ItemStack held = player.getHeldItem();
        assertSame(Items.fishingRod, held.getItem());
        assertSame(tag, held.getTag());
    }

    @Test
    public void seeksTheNearestDoorInTheRainAndRemembersIt() {
        World world = new World();
        world.raining = true;
        world.biome.lightning = false;
        // The nearer door is at (5, 64, 3) and faces +x; the other is at (9, 64, 9).
        EntityCreature villager = villager(world, 0, new PathPointHolder(new BlockPos(5, 64, 3), 1, 0),
                new PathPointHolder(new BlockPos(9, 64, 9), 0, 1));
        SpawnSeekGoal goal = new SpawnSeekGoal(villager);
        assertTrue(goal.shouldExecute(0L));
        goal.updateTask(0L);
        Navigator navigator = villager.getNavigator();
        // The target is the door block shifted one step along its facing and centred: 5 + 1 + 0.5,
        // 64, then 3 + 0.5.
        assertArrayEquals(new double[] {6.5D, 64.0D, 3.5D}, new double[] {navigator.targetX, navigator.targetY, navigator.targetZ}, 0.0D);
        assertTrue(goal.shouldContinueExecuting(0L));
        navigator.clearPath();
        // The goal continues only while the navigator still has a path.
        assertFalse(goal.shouldContinueExecuting(0L));
        // resetTask records the door just used, which the next check measures against.
        goal.resetTask(0L);
        // within 2 blocks of the door just used, then further off
        villager.posX = 6.0F;
        villager.posZ = 4.5F;
        assertFalse(goal.shouldExecute(0L));
        villager.posX = 8.0F;
        assertTrue(goal.shouldExecute(0L));
    }

    @Test
    public void farDoorIsApproachedThroughAWaypointTowardIt() {
        World world = new World();
        world.daytime = false;
        EntityCreature villager = villager(world, 0, new PathPointHolder(new BlockPos(18, 64, 0), 1, 0),
                new PathPointHolder(new BlockPos(-19, 64, 0), -1, 0));
        SpawnSeekGoal goal = new SpawnSeekGoal(villager);
        assertTrue(goal.shouldExecute(0L));
        goal.updateTask(0L);
        double x = villager.getNavigator().targetX;
        // The door point would be at x 19.5; instead the navigator is given an intermediate target
        // no more than 14 blocks along from the villager's x of 0.5.
        assertTrue(x >= 0.5D && x <= 14.5D);
    }

    @Test
    public void staysOutWhenDryByDaySkylessUnluckyOrFarFromAVillage() {
        World world = new World();
        PathPointHolder door = new PathPointHolder(new BlockPos(5, 64, 3), 1, 0);
        EntityCreature villager = villager(world, 0, door);
        SpawnSeekGoal goal = new SpawnSeekGoal(villager);
        // By day with no rain the goal stays idle; rain alone, with the biome left as constructed,
        // is not enough either.
        assertFalse(goal.shouldExecute(0L));
        world.raining = true;
        assertFalse(goal.shouldExecute(0L));
        world.raining = false;
        world.daytime = false;
        assertTrue(goal.shouldExecute(0L));
        // A roll of 1 fails the one-in-50 check, even at night near a village.
        assertFalse(new SpawnSeekGoal(villager(new World(), 1, door)).shouldExecute(0L));
        // the village center is 14 blocks away, then 15
        villager.posX = 19.5F;
        villager.posZ = 3.5F;
        assertTrue(goal.shouldExecute(0L));
        villager.posX = 20.5F;
        assertFalse(goal.shouldExecute(0L));
        // A world without sky never sends the villager indoors, even at night inside the village.
        world.provider.noSky = true;
        villager.posX = 0.5F;
        assertFalse(goal.shouldExecute(0L));
    }
}
