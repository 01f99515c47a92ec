/*
 * Checks Grid's conversion between cell index and coordinates, the clamping of out-of-range
 * indices, and occupy and vacate by both forms.
 */
package cosc343.assig2;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;

import org.junit.jupiter.api.Test;

class GridTest {
    @Test
    void coordinatesBothWaysWithAnIndexClamped() {
        Grid grid = new Grid(10);
        // With size 10, index 37 is x = 37 % 10 = 7 and y = 37 / 10 = 3.
        assertEquals(new Point(7, 3), grid.coordinates(37));
        assertEquals(37, grid.coordinates(7, 3));
        assertEquals(new Point(0, 0), grid.coordinates(-5));
        assertEquals(new Point(9, 9), grid.coordinates(100));
    }

    @Test
    void occupyAndVacateACell() {
        Grid grid = new Grid(10);
        Body b = new Body();
        grid.occupy(b, 7, 3);
        assertTrue(grid.occupied(37));
        assertSame(b, grid.occupiedBy(7, 3));
        grid.vacate(7, 3);
        assertFalse(grid.occupied(7, 3));
    }
}
