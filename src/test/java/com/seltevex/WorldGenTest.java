/*
 * Tests ZoomLayer smoothing against a fixed parent grid, and the server cache's file loading and
 * host lookup. MapLayer stands in as the parent, returning a window of a hand-written map and
 * recording the area requested, so the tests can check both the border the layer asks for and how
 * each output cell is chosen. The cache tests write JSON files into a temporary folder and look
 * entries up by socket address.
 */
package com.seltevex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.*;

public class WorldGenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // A parent layer giving map[z][x], and remembering the area it was asked for.
    private static class MapLayer extends GenLayer {
        /**
         * Indexed as map[z][x]; a request outside the array throws.
         */
        final int[][] map;
        int[] asked;

        MapLayer(int[][] map) {
            super(0L);
            this.map = map;
        }

        @Override
        public int[] getInts(int x, int z, int width, int height, long key) {
            // Stores the latest request so a test can check the border it asked for.
            this.asked = new int[] {x, z, width, height};
            int[] ints = new int[width * height];
            for (int j = 0; j < height; ++j) {
                for (int i = 0; i < width; ++i) {
                    ints[i + j * width] = this.map[z + j][x + i];
                }
            }
            return ints;
        }
    }

    @Test
    public void smoothLayerTakesTheMatchingPairOfNeighbours() {
        MapLayer parent = new MapLayer(new int[][] {
                {9, 1, 9, 9, 9},
                {2, 5, 2, 7, 4},
                {9, 3, 9, 8, 9}});
        int[] ints = new ZoomLayer(1L, parent).getInts(1, 1, 3, 1, 0L);
        // A 3 by 1 request at (1, 1) asks for a 5 by 3 parent area starting at (0, 0): one extra
        // cell on every side.
        assertArrayEquals(new int[] {0, 0, 5, 3}, parent.asked);
        // At x 1 the left and right neighbours are both 2, so 2 wins over 5. At x 2 the upper and
        // lower neighbours are both 9. At x 3 neither pair matches (2 and 4, 9 and 8), so the
        // centre 7 is kept.
        assertArrayEquals(new int[] {2, 9, 7}, ints);
    }

    @Test
    public void bothPairsMatchingPickSeededByAbsoluteCell() {
        // Odd columns hold 1, even ones 2 or 3 by row: both pairs match in every cell, 1 against 2 or 3.
        int[][] map = new int[12][12];
        for (int z = 0; z < 12; ++z) {
            for (int x = 0; x < 12; ++x) {
                map[z][x] = x % 2 == 1 ? 1 : 2 + z % 2;
            }
        }
        ZoomLayer layer = new ZoomLayer(7L, new MapLayer(map));
        int[] whole = layer.getInts(1, 1, 10, 10, 0L);
        int[] part = layer.getInts(4, 3, 4, 4, 0L);
        int ones = 0;
        for (int i = 0; i < 100; ++i) {
            ones += whole[i] == 1 ? 1 : 0;
        }
        // The choice between 1 and 2 or 3 is random per cell, so roughly half the cells should
        // hold 1.
        assertTrue(ones > 20 && ones < 80);
        for (int i = 0; i < 16; ++i) {
            // A part cell at (4 + i % 4, 3 + i / 4) sits at whole index (x - 1) + (z - 1) * 10, so
            // equal values show the choice depends on the absolute cell, not on the request
            // window.
            assertEquals(whole[3 + i % 4 + (2 + i / 4) * 10], part[i]);
        }
        // A different seed gives a different pattern.
        assertFalse(Arrays.equals(whole, new ZoomLayer(8L, new MapLayer(map)).getInts(1, 1, 10, 10, 0L)));
    }

    @Test
    public void serverCacheLoadsItsFileAndLooksUpByHostAlone() throws Exception {
        File file = this.folder.newFile("servers.json");
        Files.writeString(file.toPath(), "[{\"host\":\"10.0.0.5\",\"name\":\"Home\"},{\"host\":\"10.0.0.6\",\"name\":\"Work\"}]");
        ServerCache cache = new ServerCache(file);
        InetSocketAddress home = new InetSocketAddress("10.0.0.5", 25565);
        assertTrue(cache.contains(home));
        assertEquals("Home", cache.getEntry(home).getData().get("name").getAsString());
        // Lookup ignores the port: both ports return the same entry object.
        assertSame(cache.getEntry(home), cache.getEntry(new InetSocketAddress("10.0.0.5", 25566)));
        assertFalse(cache.contains(new InetSocketAddress("10.0.0.7", 25565)));
        // "name/host:port" loses name and port
        InetAddress named = InetAddress.getByAddress("work.example", new byte[] {10, 0, 0, 6});
        assertEquals("Work", cache.getEntry(new InetSocketAddress(named, 25565)).getData().get("name").getAsString());
        // A missing file yields an empty cache rather than an error.
        assertFalse(new ServerCache(new File(this.folder.getRoot(), "none.json")).contains(home));
        // an IPv6 host keeps every colon of its own
        Files.writeString(file.toPath(), "[{\"host\":\"[0:0:0:0:0:0:0:1]\",\"name\":\"Loop\"}]");
        // The bracketed long form of the host matches the short form, so host parsing does not
        // split on its inner colons.
        assertTrue(new ServerCache(file).contains(new InetSocketAddress("::1", 25565)));
        assertFalse(new ServerCache(file).contains(new InetSocketAddress("::2", 25565)));
    }
}
