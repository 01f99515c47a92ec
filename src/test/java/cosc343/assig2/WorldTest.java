/*
 * Checks World end to end: the timing of frames and turns, monster catches, fleeing, eating and
 * sickness, and the end of a run with its printed summary. Each test builds a world, empties the
 * grid, places bodies by hand and then drives turn or frame directly.
 */
package cosc343.assig2;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class WorldTest {
    // A world whose bodies are all taken off the grid, for the test to place.
    private static World world(int creatures, int monsters, int food) {
        World w = new World(creatures, monsters, food);
        // The bodies keep their random positions until place sets new ones.
        w.grid.vacate();
        return w;
    }

    private static void place(World w, Body b, int x, int y) {
        b.setPosition(x, y);
        w.grid.occupy(b, x, y);
    }

    private static void grow(Food f, int state) {
        f.setState(Food.STATE_SEEDED);
        // Calls Update until the food reaches the wanted state, starting from seeded.
        while (f.getState() < state) {
            f.Update();
        }
    }

    /**
     * Captures System.out for the summary, restoring it even if the run throws.
     */
    private static String output(Runnable run) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            run.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    @Test
    void framesRunATurnEveryFourFramesAndPaintTheBodies() throws Exception {
        World w = world(1, 0, 0);
        Creature c = w.creatures.get(0);
        place(w, c, 5, 5);
        w.frame();
        assertEquals(1, w.turn);
        assertNotEquals(new Point(5, 5), c.getLocation());
        // At full energy with nothing near, MyCreature takes the random move, so after one frame
        // the painted position is a quarter square along the step.
        assertEquals(0.25f, Math.max(Math.abs(c.getxPaint() - 5), Math.abs(c.getyPaint() - 5)));
        w.frame();
        w.frame();
        w.frame();
        assertEquals(1, w.turn);
        assertEquals(c.getx(), c.getxPaint());
        assertEquals(c.gety(), c.getyPaint());
        assertEquals(Sprites.colour("creature.png"), Sprites.painted(w::paintComponent, c));
        w.frame();
        assertEquals(2, w.turn);
    }

    @Test
    void monsterChasesAndCatchesACreature() {
        World w = world(1, 1, 0);
        Creature c = w.creatures.get(0);
        Monster m = w.monsters.get(0);
        // actionFrame is set to fix the monster's phase. Sickness keeps the creature from moving
        // on its own turn, so the monster's step alone brings it orthogonally next to the creature
        // and the catch happens in turn 1.
        m.actionFrame = 1;
        place(w, m, 5, 5);
        place(w, c, 4, 6);
        c.setSick(10);
        w.turn();
        assertTrue(c.isDead());
        assertEquals(1, c.timeOfDeath());
        assertFalse(w.grid.occupied(4, 6));
    }

    @Test
    void creatureStepsAwayFromAMonster() {
        World w = world(1, 1, 0);
        Creature c = w.creatures.get(0);
        Monster m = w.monsters.get(0);
        m.actionFrame = 0;
        place(w, m, 6, 4);
        place(w, c, 5, 5);
        w.turn();
        // The monster is at offset (1, -1), which is cell 6, percept 5. Fleeing adds to action 7 -
        // 5 = 2, which is cell 2, the step (-1, +1) to (4, 6).
        assertEquals(new Point(4, 6), c.getLocation());
    }

    @Test
    void eatingTakesTheRipestFoodGivesEnergyAndSeedsItAgain() {
        World w = world(1, 0, 2);
        Creature c = w.creatures.get(0);
        Food green = w.food.get(0);
        Food f = w.food.get(1);
        grow(green, Food.STATE_GREEN);
        grow(f, Food.STATE_RIPE);
        place(w, c, 5, 5);
        place(w, green, 4, 4);
        place(w, f, 5, 6);
        w.turn();
        // Green food at percept 0 reads 2 and ripe food at percept 4 reads 3, so act picks the
        // ripe one and the creature does not get sick.
        assertEquals(Creature.INIT_ENERGY - Creature.ENERGY_PER_TURN + Food.FOOD_RIPE_ENERGY, c.getEnergy());
        assertFalse(c.isSick());
        assertEquals(Food.STATE_SEEDED, f.getState());
        assertSame(f, w.grid.occupiedBy(f.getx(), f.gety()));
    }

    @Test
    void greenFoodMakesAHungryCreatureSitOutItsSickTurns() {
        World w = world(1, 0, 1);
        Creature c = w.creatures.get(0);
        Food f = w.food.get(0);
        grow(f, Food.STATE_GREEN);
        place(w, c, 5, 5);
        place(w, f, 5, 4);
        // An energy of 40 is taken as hungry here, so the green food to the north, at percept 3,
        // is eaten.
        c.setEnergy(40);
        w.turn();
        assertEquals(40 - Creature.ENERGY_PER_TURN + Food.FOOD_GREEN_ENERGY, c.getEnergy());
        // setSick(SICK_TURNS) discards the actions of the next SICK_TURNS turns, and the creature
        // is back to hungry on the turn after.
        for (int i = 0; i < World.SICK_TURNS; i++) {
            w.turn();
            assertEquals(Creature.STATE_SICK, c.getState());
            assertEquals(new Point(5, 5), c.getLocation());
        }
        w.turn();
        assertEquals(Creature.STATE_HUNGRY, c.getState());
    }

    @Test
    void runEndsWhenNoCreatureLivesOrAfterItsTurns() {
        World w = world(2, 0, 0);
        place(w, w.creatures.get(0), 1, 1);
        place(w, w.creatures.get(1), 9, 9);
        w.creatures.get(0).setEnergy(2);
        w.creatures.get(1).setEnergy(4);
        // Creature 1 dies silently in turn 1, and its cell and sprite are cleared. The summary
        // prints only when creature 2 dies in turn 2.
        assertEquals("", output(w::turn));
        assertFalse(w.grid.occupied(1, 1));
        assertEquals(0, Sprites.painted(w::paintComponent, w.creatures.get(0)));
        assertFalse(w.over);
        assertEquals("Creature 1: died at turn 1\nCreature 2: died at turn 2\n", output(w::turn));
        assertTrue(w.over);

        World full = world(1, 0, 0);
        place(full, full.creatures.get(0), 5, 5);
        full.creatures.get(0).setEnergy(1000);
        String printed = output(() -> {
            while (!full.over) {
                full.turn();
            }
        });
        assertEquals(World.NUM_TURNS, full.turn);
        assertEquals("Creature 1: alive, energy " + (1000 - World.NUM_TURNS * Creature.ENERGY_PER_TURN) + "\n", printed);
        // frame is at 0 and over is set, so it stops the timer and runs no further turn.
        full.frame();
        assertEquals(World.NUM_TURNS, full.turn);
    }
}
