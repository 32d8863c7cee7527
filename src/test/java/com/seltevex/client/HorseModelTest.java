/*
 * Renders a HorseModel into the static GLRenderer.CALLS log and reads the draw list back as text.
 * Box calls are reduced to their dimension strings so the tests can check which parts are drawn
 * and in what order for an adult with gear, or for a foal. For the pose test, before walks back
 * from a box to its enclosing push to find the translate or rotation that placed it. Each test
 * clears the shared log first.
 */
package com.seltevex.client;

import com.seltevex.Entity;
import com.seltevex.EntityHorse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

public class HorseModelTest {
    private final HorseModel model = new HorseModel();
    /**
     * The horse has a null world; the model reads only its fields.
     */
    private final EntityHorse horse = new EntityHorse(null);

    @Before
    public void clear() {
        GLRenderer.CALLS.clear();
    }

    /**
     * Keeps the box calls in drawing order, with the "box " prefix removed.
     */
    private List<String> boxes() {
        List<String> boxes = new ArrayList<>();
        for (String call : GLRenderer.CALLS) {
            if (call.startsWith("box ")) {
                boxes.add(call.substring(4));
            }
        }
        return boxes;
    }

    /**
     * The call prefix of a rotation about the x axis, matched by before.
     */
    private static final String X = "rotate 1.0 0.0 0.0";

    // The numbers of the translate, or of the rotate about the given axis, that place the box.
    private float[] before(String box, String call) {
        // Starts at the first occurrence of the box and walks backward until the push that opened
        // its group; it returns null if none matches, and throws if no push precedes the box.
        for (int i = GLRenderer.CALLS.indexOf("box " + box); !GLRenderer.CALLS.get(i).equals("push"); i--) {
            String[] words = GLRenderer.CALLS.get(i).split(" ");
            // A rotate has more than four words, so its axis is appended to the key, while a
            // translate has exactly four and matches on its name alone; the three numbers returned
            // are words 1 to 3, whose first for a rotate is the angle.
            if ((words[0] + (words.length > 4 ? " " + words[2] + " " + words[3] + " " + words[4] : "")).equals(call)) {
                return new float[] {Float.parseFloat(words[1]), Float.parseFloat(words[2]), Float.parseFloat(words[3])};
            }
        }
        return null;
    }

    @Test
    public void adultDrawsSaddleLegsBodyHornedHeadThenSaddlebags() {
        horse.horseType = 1;
        horse.saddled = true;
        horse.chested = true;
        horse.rider = new Entity(null);
        model.render(horse, 0, 0, 0, 0, 0, 0.0625F);
        assertEquals(Arrays.asList("5x5x12", "10x1x8", "3x1x2", "8x1x2", "1x6x1", "1x2x2", "1x6x1", "1x2x2", "1x2x2", "1x2x2",
            "0x3x16", "0x3x16",
            "4x9x5", "3x5x3", "4x3x4", "4x9x5", "3x5x3", "4x3x4", "3x8x4", "3x5x3", "4x3x4", "3x8x4", "3x5x3", "4x3x4",
            "10x10x24", "2x2x3", "3x4x7", "3x4x7", "4x14x8", "2x16x4",
            "2x7x1", "2x7x1", "5x5x7", "4x3x6", "4x2x5", "8x8x3", "8x8x3"), boxes());
    }

    @Test
    public void foalIsScaledWithEarsAndNoGear() {
        // A negative growingAge makes a foal: there are ears, but no saddle or chest boxes, even
        // though both flags are set.
        horse.growingAge = -1;
        horse.saddled = true;
        horse.chested = true;
        model.render(horse, 0, 0, 0, 0, 0, 0.0625F);
        List<String> boxes = boxes();
        assertEquals("4x9x5", boxes.get(0));
        // Boxes 18 to 20 are the two ears followed by the head.
        assertEquals(Arrays.asList("2x3x1", "2x3x1", "5x5x7"), boxes.subList(18, 21));
        assertEquals(23, boxes.size());
        List<String> calls = GLRenderer.CALLS;
        assertTrue(calls.indexOf("scale 0.5 0.75 0.5") < calls.indexOf("box 4x9x5"));
        assertTrue(calls.indexOf("scale 0.5 0.5 0.5") < calls.indexOf("box 10x10x24"));
        assertTrue(calls.indexOf("scale 0.625 0.625 0.625") < calls.indexOf("box 5x5x7"));
        // Every scale sits inside its own push and pop, so the counts of the two must match.
        assertEquals(calls.stream().filter("push"::equals).count(), calls.stream().filter("pop"::equals).count());
    }

    @Test
    public void rearingRiddenHorseIsPosedFromItsState() {
        horse.saddled = true;
        horse.rider = new Entity(null);
        horse.rearing = horse.prevRearing = 1.0F;
        horse.mouthOpen = horse.prevMouthOpen = 1.0F;
        // setRotationAngles reads the rearing and mouth state; with a scale of 1.0 the
        // translations come out in model units.
        model.setRotationAngles(horse, 0, 0, 0, 0L);
        model.render(horse, 0, 0, 0, 0, 0, 1.0F);
        // Full rearing tips the body by -45 degrees.
        assertEquals(-45.0F, before("10x10x24", X)[0], 1e-4F);
        assertArrayEquals(new float[] {0.0F, -6.0F, -1.0F}, before("5x5x7", "translate"), 1e-6F);
        assertEquals(15.0F, before("5x5x7", X)[0], 1e-4F);
        assertEquals(9.0F, before("4x2x5", X)[0], 1e-4F);
        assertEquals(-60.0F, before("1x6x1", X)[0], 1e-4F);
        assertArrayEquals(new float[] {0.0F, 0.5F, 11.0F}, before("10x1x8", "translate"), 1e-6F);
        // standing still, the tail hangs at -75 degrees
        assertEquals(-75.0F, before("2x2x3", X)[0], 1e-2F);
    }
}
