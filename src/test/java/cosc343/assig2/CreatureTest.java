/*
 * Checks Creature.Update's choice of action and its displayed state, and MyCreature's priorities.
 * The tests use an anonymous Creature whose agent function returns fixed values, and feed
 * MyCreature chosen percepts.
 */
package cosc343.assig2;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CreatureTest {
    private static final Icon[] ICONS = { new Icon("creature.png", World.SQUARE),
            new Icon("creature_hungry.png", World.SQUARE), new Icon("creature_sick.png", World.SQUARE) };

    // A creature whose agent function returns the given action values.
    private static Creature creature(float[] values) {
        // Update calls AgentFunction, so a fixed array tests its selection logic on its own.
        Creature c = new Creature() {
            @Override
            public float[] AgentFunction(int[] percepts, int numPercepts, int numExpectedActions) {
                return values;
            }
        };
        c.setIcons(ICONS);
        return c;
    }

    @Test
    void updatePicksTheHighestValueAndTheLowestIndexOnATie() {
        float[] values = new float[Creature.NUM_ACTIONS];
        values[5] = 1;
        values[3] = 2;
        values[7] = 2;
        // Indices 3 and 7 share the top value 2, and the lower index, 3, wins.
        assertEquals(3, creature(values).Update(new int[Creature.NUM_PERCEPTS]));
    }

    @Test
    void updateShowsHungryAtHalfEnergySickOverHungryAndDeadAtZero() throws Exception {
        Creature c = creature(new float[Creature.NUM_ACTIONS]);
        int[] percepts = new int[Creature.NUM_PERCEPTS];
        // One above half energy is still alive, exactly half is hungry, sick shows over hungry,
        // and zero energy is dead.
        c.setEnergy(Creature.INIT_ENERGY / 2 + 1);
        c.Update(percepts);
        assertEquals(Creature.STATE_ALIVE, c.getState());
        c.setEnergy(Creature.INIT_ENERGY / 2);
        c.Update(percepts);
        assertEquals(Creature.STATE_HUNGRY, c.getState());
        assertEquals(Sprites.colour("creature_hungry.png"), Sprites.painted(g -> c.draw(g, World.SQUARE), c));
        c.setSick(1);
        c.Update(percepts);
        assertEquals(Creature.STATE_SICK, c.getState());
        assertEquals(Sprites.colour("creature_sick.png"), Sprites.painted(g -> c.draw(g, World.SQUARE), c));
        c.setEnergy(0);
        c.Update(percepts);
        assertTrue(c.isDead());
    }

    @Test
    void myCreatureFleesAMonsterElseEatsElseMovesAtRandom() {
        MyCreature c = new MyCreature();
        c.setIcons(ICONS);
        c.setEnergy(Creature.INIT_ENERGY);
        // A monster at percept 2 gives +1 to action 5, which beats eating at 0.5.
        assertEquals(7 - 2, c.Update(new int[] { 0, 0, 1, 0, 3, 0, 0, 0 }));
        assertEquals(9, c.Update(new int[] { 0, 0, 0, 0, 3, 0, 0, 0 }));
        int[] green = { 0, 0, 0, 0, 0, 0, 2, 0 };
        // Green food is ignored at full energy, so only the random move at 0.25 has a positive
        // value.
        assertEquals(10, c.Update(green));
        c.setEnergy(Creature.INIT_ENERGY / 2);
        // At half energy the creature is hungry, so green food sets eat to 0.5.
        assertEquals(9, c.Update(green));
    }
}
