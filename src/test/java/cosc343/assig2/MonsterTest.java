/*
 * Checks Monster movement from (5, 5): it acts on every other Update, stepping one square along a
 * single axis towards a creature it sees, or one square at random when it sees none. The helper
 * registers the monster on the grid so that moves update occupancy.
 */
package cosc343.assig2;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;

import org.junit.jupiter.api.Test;

class MonsterTest {
    private static Monster monster(Grid grid) {
        Monster m = new Monster(5, 5, grid, null);
        grid.occupy(m, 5, 5);
        return m;
    }

    @Test
    void actsEveryOtherCallTowardsACreatureOnOneAxis() {
        Monster m = monster(new Grid(World.gridSize));
        int[] below = new int[Monster.NUM_PERCEPTS];
        // Percept 5 is offset (0, +1), the cell below.
        below[5] = 1;
        m.Update(below);
        // Whether the first call moves depends on the monster's starting phase, but after two
        // calls it has moved exactly once.
        boolean first = m.gety() == 6;
        m.Update(below);
        assertEquals(new Point(5, 6), m.getLocation());
        m.Update(below);
        assertEquals(first, m.gety() == 7);
        m.Update(below);
        assertEquals(new Point(5, 7), m.getLocation());

        int[] diagonal = new int[Monster.NUM_PERCEPTS];
        diagonal[0] = 1;
        m.Update(diagonal);
        m.Update(diagonal);
        Point p = m.getLocation();
        // A creature up and to the left at percept 0 is approached along x or along y, never
        // diagonally.
        assertTrue(p.equals(new Point(4, 7)) || p.equals(new Point(5, 6)), p.toString());
    }

    @Test
    void withNothingInSightMovesOneSquareAtRandom() {
        Monster m = monster(new Grid(World.gridSize));
        int[] nothing = new int[Monster.NUM_PERCEPTS];
        for (int i = 0; i < 50; i++) {
            Point before = m.getLocation();
            m.Update(nothing);
            m.Update(nothing);
            int dx = Math.floorMod(m.getx() - before.x, World.gridSize);
            int dy = Math.floorMod(m.gety() - before.y, World.gridSize);
            // The wrapped Manhattan distance after two calls is exactly one square.
            assertEquals(1, Math.min(dx, World.gridSize - dx) + Math.min(dy, World.gridSize - dy));
        }
    }
}
