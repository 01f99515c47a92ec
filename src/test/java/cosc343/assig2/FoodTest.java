/*
 * Checks Food's life cycle: random start states, growth from seeded through green to ripe, which
 * sprite is drawn at each stage, and that regenerate reseeds the food on a free cell. The energy
 * table is indexed by state + 1, with zero for seeded.
 */
package cosc343.assig2;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class FoodTest {
    private static final Icon[] ICONS = { new Icon("food_green.png", World.SQUARE),
            new Icon("food_ripe.png", World.SQUARE) };

    @Test
    void randomStateIsSeededGreenOrRipeWithItsEnergy() {
        Food f = new Food(0, 0, new Grid(World.gridSize), ICONS);
        int[] energy = { 0, Food.FOOD_GREEN_ENERGY, Food.FOOD_RIPE_ENERGY };
        Set<Integer> states = new HashSet<>();
        // A hundred draws are used so that all three states are very likely to appear.
        for (int i = 0; i < 100; i++) {
            f.randomState();
            states.add(f.getState());
            assertEquals(energy[f.getState() + 1], f.getEnergy());
        }
        assertEquals(Set.of(Food.STATE_SEEDED, Food.STATE_GREEN, Food.STATE_RIPE), states);
    }

    @Test
    void seededFoodGrowsGreenThenRipeAndIsDrawnOnlyOnceGreen() throws Exception {
        Grid grid = new Grid(World.gridSize);
        Food f = new Food(0, 0, grid, ICONS);
        grid.occupy(f, 0, 0);
        f.regenerate();
        int[] states = { Food.STATE_GREEN, Food.STATE_RIPE };
        int[] energies = { Food.FOOD_GREEN_ENERGY, Food.FOOD_RIPE_ENERGY };
        String[] sprites = { "food_green.png", "food_ripe.png" };
        for (int s = 0; s < 2; s++) {
            // Each stage takes eleven updates: after ten the state is still one below, and the
            // eleventh advances it.
            for (int i = 0; i < 10; i++) {
                f.Update();
            }
            assertEquals(states[s] - 1, f.getState());
            f.Update();
            assertEquals(states[s], f.getState());
            assertEquals(energies[s], f.getEnergy());
            assertEquals(Sprites.colour(sprites[s]), Sprites.painted(g -> f.draw(g, World.SQUARE), f));
        }
        f.setState(Food.STATE_SEEDED);
        // Seeded food draws nothing, so the canvas pixel stays 0.
        assertEquals(0, Sprites.painted(g -> f.draw(g, World.SQUARE), f));
    }

    @Test
    void regeneratePutsItSeededOnAFreeCell() {
        Grid grid = new Grid(World.gridSize);
        Food f = new Food(0, 0, grid, ICONS);
        int free = grid.coordinates(3, 3);
        int cells = World.gridSize * World.gridSize;
        // Every cell except (3, 3) is filled, with the food itself on index 0.
        for (int r = 1; r < cells; r++) {
            if (r != free) {
                grid.occupy(new Body(), r);
            }
        }
        grid.occupy(f, 0, 0);
        f.regenerate();
        assertEquals(Food.STATE_SEEDED, f.getState());
        // The only free cells are its own cell, once vacated, and (3, 3).
        assertTrue(f.getLocation().equals(new Point(0, 0)) || f.getLocation().equals(new Point(3, 3)));
        assertSame(f, grid.occupiedBy(f.getx(), f.gety()));
        int occupied = 0;
        for (int r = 0; r < cells; r++) {
            occupied += grid.occupied(r) ? 1 : 0;
        }
        // The count of occupied cells is unchanged, so regenerate freed the old cell whenever it
        // moved.
        assertEquals(cells - 1, occupied);
    }
}
