package cosc343.assig2;

// The creature that World creates.  Percept i is neighbouring cell i: 1 a
// monster, 2 green food, 3 ripe food, 0 anything else.  Actions 0..7 move to
// neighbouring cell i, 8 stays, 9 eats food next to it, 10 moves at random.

public class MyCreature extends Creature {

    // Flees a monster it sees, else eats ripe food next to it (green food only
    // while hungry), else takes the random move.
    @Override
    public float[] AgentFunction(int[] percepts, int numPercepts, int numExpectedActions) {
        float[] actions = new float[numExpectedActions];
        boolean hungry = getEnergy() <= INIT_ENERGY / 2;

        for (int i = 0; i < numPercepts; i++) {
            if (percepts[i] == 1) {
                // cell 7 - i is the one opposite cell i
                actions[i] -= 1;
                actions[7 - i] += 1;
            } else if (percepts[i] == 3 || (percepts[i] == 2 && hungry)) {
                actions[9] = 0.5f;
            }
        }
        actions[10] = 0.25f;
        return actions;
    }
}
