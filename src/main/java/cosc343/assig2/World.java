/*
 * Runs a grid-based simulation of food, monsters and creatures on one shared Grid and animates it
 * in a Swing panel. The constructor puts each body on a random free cell. A timer calls frame
 * every 40 ms, and every fourth frame runs turn. A turn first updates the food, then lets each
 * monster sense nearby creatures, move and catch any that end up beside it, then charges each live
 * creature energy, builds its percepts, asks it for an action and carries that action out. The run
 * ends after NUM_TURNS turns or once every creature is dead, and a summary is printed.
 */
package cosc343.assig2;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * The simulation world.  It creates the bodies on one grid, runs their turns
 * and paints them, animating each turn over four frames.
 */
public class World extends JPanel {
    /**
     * Static and read both when the grid is built and by every wrap in neighbour, so it must not
     * change once a World exists.
     */
    public static int gridSize = 20;
    /**
     * Shared by freeCell and by act's random move.
     */
    public static Random rand = new Random();

    public final static int NUM_CREATURES = 10;
    public final static int NUM_MONSTERS = 4;
    public final static int NUM_FOOD = 40;
    public final static int NUM_TURNS = 300;
    public final static int SQUARE = 32;
    /**
     * The number of turns a creature stays still after eating green food.
     */
    public final static int SICK_TURNS = 5;

    final Grid grid = new Grid(gridSize);
    final List<Food> food = new ArrayList<>();
    final List<Monster> monsters = new ArrayList<>();
    final List<Creature> creatures = new ArrayList<>();

    // turn number, counted from 1, and animation frame 0..3 within it
    int turn = 0;
    private int frame = 0;
    boolean over = false;

    /**
     * The timer fires on the Swing event thread, and four frames make one turn, so a turn takes
     * 160 ms.
     */
    private final Timer timer = new Timer(40, e -> frame());

    /**
     * Food is placed first, then monsters, then creatures, each on a cell freeCell finds empty.
     * Every body is registered with the grid at its own position.
     */
    public World(int numCreatures, int numMonsters, int numFood) {
        Icon[] foodIcons = { new Icon("food_green.png", SQUARE), new Icon("food_ripe.png", SQUARE) };
        Icon monsterIcon = new Icon("monster.png", SQUARE);
        Icon[] creatureIcons = { new Icon("creature.png", SQUARE), new Icon("creature_hungry.png", SQUARE),
                new Icon("creature_sick.png", SQUARE) };

        for (int i = 0; i < numFood; i++) {
            Point p = freeCell();
            Food f = new Food(p.x, p.y, grid, foodIcons);
            f.randomState();
            food.add(f);
            grid.occupy(f, p.x, p.y);
        }
        for (int i = 0; i < numMonsters; i++) {
            Point p = freeCell();
            Monster m = new Monster(p.x, p.y, grid, monsterIcon);
            monsters.add(m);
            grid.occupy(m, p.x, p.y);
        }
        for (int i = 0; i < numCreatures; i++) {
            Point p = freeCell();
            Creature c = new MyCreature();
            c.setGrid(grid);
            c.setPosition(p.x, p.y);
            c.setIcons(creatureIcons);
            c.setEnergy(Creature.INIT_ENERGY);
            c.setState(Creature.STATE_ALIVE);
            creatures.add(c);
            grid.occupy(c, p.x, p.y);
        }
        setPreferredSize(new Dimension((gridSize + 2) * SQUARE, (gridSize + 2) * SQUARE));
    }

    /**
     * Draws cell indices until it hits an empty one, so there must be fewer bodies in total than
     * gridSize * gridSize cells, or it never returns.
     */
    private Point freeCell() {
        int r;
        do {
            r = rand.nextInt(gridSize * gridSize);
        } while (grid.occupied(r));
        return grid.coordinates(r);
    }

    // Body on cell k of the 3x3 neighbourhood of b, k mapping to the offset
    // (k / 3 - 1, k % 3 - 1) as in Monster, wrapped round the edges.
    private Body neighbour(Body b, int k) {
        // Adding gridSize before the modulus keeps a step off the low edge positive: with x = 0
        // and k = 0, (0 - 1 + 20) % 20 = 19.
        int x = (b.getx() + k / 3 - 1 + gridSize) % gridSize;
        int y = (b.gety() + k % 3 - 1 + gridSize) % gridSize;
        return grid.occupiedBy(x, y);
    }

    // A creature's percept i is cell k of the 3x3 neighbourhood, its own cell 4 skipped.
    private static int cell(int i) {
        // For example, percept 4 is cell 5, which is offset (0, +1).
        return i < 4 ? i : i + 1;
    }

    /**
     * Records the turn for timeOfDeath and frees the cell, so neighbour stops seeing the creature
     * and others can move there.
     */
    private void die(Creature c) {
        c.setState(Creature.STATE_DEAD, turn);
        grid.vacate(c);
    }

    // Runs one turn of the world.
    void turn() {
        // The turn is counted first, so deaths during this turn record the new number.
        turn++;
        for (Food f : food) {
            f.Update();
        }

        for (Monster m : monsters) {
            int[] percepts = new int[Monster.NUM_PERCEPTS];
            for (int k = 0; k < Monster.NUM_PERCEPTS; k++) {
                percepts[k] = neighbour(m, k) instanceof Creature ? 1 : 0;
            }
            m.Update(percepts);
            // Catch a creature on one of the four cells next to the monster.
            for (int k = 1; k < Monster.NUM_PERCEPTS; k += 2) {
                if (neighbour(m, k) instanceof Creature c) {
                    die(c);
                }
            }
        }

        for (Creature c : creatures) {
            // This skips creatures caught by a monster earlier in the same turn.
            if (c.isDead()) {
                continue;
            }
            // Energy is charged before Update, so the state it shows and any death it reports
            // reflect the charge.
            c.removeEnergy(Creature.ENERGY_PER_TURN);
            int[] percepts = new int[Creature.NUM_PERCEPTS];
            for (int i = 0; i < Creature.NUM_PERCEPTS; i++) {
                Body b = neighbour(c, cell(i));
                if (b instanceof Monster) {
                    percepts[i] = 1;
                } else if (b instanceof Food && b.getState() >= Food.STATE_GREEN) {
                    percepts[i] = 2 + b.getState();
                }
            }
            int action = c.Update(percepts);
            if (c.isDead()) {
                die(c);
            } else if (c.getWellSoon()) {
                act(c, action, percepts);
            }
        }

        // This is checked after every creature has moved. It prints one line per creature in list
        // order, and over only takes effect at frame's next frame 0.
        if (turn >= NUM_TURNS || creatures.stream().allMatch(Creature::isDead)) {
            over = true;
            for (int i = 0; i < creatures.size(); i++) {
                Creature c = creatures.get(i);
                System.out.println("Creature " + (i + 1) + (c.isDead() ? ": died at turn " + c.timeOfDeath()
                        : ": alive, energy " + c.getEnergy()));
            }
        }
    }

    // 0..7 move to neighbouring cell i, 8 stay, 9 eat, 10 random move
    private void act(Creature c, int action, int[] percepts) {
        if (action == 10) {
            // A random move picks among 0..7 evenly, then goes through the same move mapping.
            action = rand.nextInt(8);
        }
        if (action < 8) {
            // For example, action 2 is cell 2, which is the step (-1, +1).
            int k = cell(action);
            c.move(k / 3 - 1, k % 3 - 1);
        } else if (action == 9) {
            // the ripest food in sight
            int best = -1;
            for (int i = 0; i < percepts.length; i++) {
                // The strict > keeps the first index among equal percepts, and ripe (3) beats
                // green (2).
                if (percepts[i] >= 2 && (best < 0 || percepts[i] > percepts[best])) {
                    best = i;
                }
            }
            // With no food in sight, best stays -1 and eating does nothing, just as action 8 does.
            if (best >= 0) {
                Body f = neighbour(c, cell(best));
                // The energy gained depends on the food's state before regenerate reseeds it.
                // Green food also makes the creature sick.
                c.addEnergy(f.getEnergy());
                if (f.getState() == Food.STATE_GREEN) {
                    c.setSick(SICK_TURNS);
                }
                f.regenerate();
            }
        }
    }

    // One animation frame: the turn runs on frame 0, and the bodies step
    // towards their squares on every frame.
    void frame() {
        // over is only checked at frame 0, so the last turn's remaining three frames still animate
        // before the timer stops.
        if (frame == 0) {
            if (over) {
                timer.stop();
                return;
            }
            turn();
        }
        // FastUpdate moves each painted position a quarter square per frame towards its grid cell.
        for (Body b : food) {
            b.FastUpdate(frame);
        }
        for (Body b : monsters) {
            b.FastUpdate(frame);
        }
        for (Body b : creatures) {
            b.FastUpdate(frame);
        }
        frame = (frame + 1) % 4;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Food is drawn first, then live creatures, then monsters on top. Dead creatures stay in
        // the list but are not drawn.
        for (Food f : food) {
            f.draw(g, SQUARE);
        }
        for (Creature c : creatures) {
            if (!c.isDead()) {
                c.draw(g, SQUARE);
            }
        }
        for (Monster m : monsters) {
            m.draw(g, SQUARE);
        }
    }

    public static void main(String[] args) {
        World world = new World(NUM_CREATURES, NUM_MONSTERS, NUM_FOOD);
        JFrame window = new JFrame("World");
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        window.add(world);
        window.pack();
        window.setVisible(true);
        // The timer starts only after the window is shown.
        world.timer.start();
    }
}
