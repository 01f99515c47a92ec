/*
 * Checks Body against a wrapping Grid: moves wrap round the edges and are refused onto occupied
 * cells. The painted position catches up over four FastUpdate frames, and a wrap is shown sliding
 * off one edge before it reappears on the other. It also checks drawing, that energy stops at
 * zero, and how the sick countdown runs.
 */
package cosc343.assig2;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;

import org.junit.jupiter.api.Test;

class BodyTest {
    @Test
    void moveWrapsRoundTheEdgeAndIsBlockedByAnOccupiedCell() {
        Grid grid = new Grid(World.gridSize);
        Body b = new Body(0, 0, grid, null);
        grid.occupy(b, 0, 0);
        // Stepping left from x = 0 lands on x = gridSize - 1, and the grid moves the body's
        // occupancy with it.
        b.move(-1, 0);
        assertEquals(new Point(World.gridSize - 1, 0), b.getLocation());
        assertSame(b, grid.occupiedBy(World.gridSize - 1, 0));
        assertFalse(grid.occupied(0, 0));
        // Blocking (gridSize - 1, 1) makes the next downward move leave the body where it is.
        grid.occupy(new Body(), World.gridSize - 1, 1);
        b.move(0, 1);
        assertEquals(new Point(World.gridSize - 1, 0), b.getLocation());
    }

    @Test
    void paintedPositionFollowsInFourStepsAndShowsAWrapOffTheEdge() {
        Grid grid = new Grid(World.gridSize);
        Body b = new Body(5, 0, grid, null);
        grid.occupy(b, 5, 0);
        b.move(1, 0);
        for (int frame = 0; frame < 4; frame++) {
            b.FastUpdate(frame);
            // The move from 5 to 6 paints at 5.25, 5.5, 5.75 and then 6.0.
            assertEquals(5.25f + 0.25f * frame, b.getxPaint());
        }
        b.setPosition(0, 0);
        b.move(-1, 0);
        // The painted x goes past the left edge to -0.5, then jumps to the right-hand side and
        // carries on down to gridSize - 0.75.
        float[] wrap = { -0.25f, -0.5f, World.gridSize - 0.5f, World.gridSize - 0.75f };
        for (int frame = 0; frame < 4; frame++) {
            b.FastUpdate(frame);
            assertEquals(wrap[frame], b.getxPaint());
        }
    }

    @Test
    void drawPaintsTheIconAtThePosition() throws Exception {
        Body b = new Body(0, 0, null, new Icon("monster.png", World.SQUARE));
        b.setPosition(3, 4);
        // setPosition also sets the painted position.
        assertEquals(3f, b.getxPaint());
        assertEquals(4f, b.getyPaint());
        assertEquals(Sprites.colour("monster.png"), Sprites.painted(g -> b.draw(g, World.SQUARE), b));
    }

    @Test
    void energyStopsAtZeroAndSickTurnsCountDown() {
        Body b = new Body();
        b.addEnergy(5);
        b.removeEnergy(3);
        assertEquals(2, b.getEnergy());
        b.removeEnergy(3);
        assertEquals(0, b.getEnergy());
        // setSick(2) means getWellSoon answers false twice and then true, after which the body is
        // no longer sick.
        b.setSick(2);
        assertFalse(b.getWellSoon());
        assertFalse(b.getWellSoon());
        assertTrue(b.getWellSoon());
        assertFalse(b.isSick());
    }
}
