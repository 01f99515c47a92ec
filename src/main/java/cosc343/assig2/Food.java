/*
 * Models food that ripens over calls to Update: seeded turns green, then green turns ripe, each
 * time the time counter passes STATE_TIME, and energy follows the state. Only green and ripe food
 * is drawn, and regenerate moves food to a random free cell as seeded.
 */
package cosc343.assig2;

import java.awt.Graphics;
import java.awt.Point;

/**
 * This is the source of energy for creatures.
 */
public final class Food extends Body
{
    // energy per state
    public  final static  int FOOD_GREEN_ENERGY = 10;
    public final static  int FOOD_RIPE_ENERGY = 20;

    // icons per visible state
    private Icon icons[];
    public final static  int STATE_DEAD = -2;
    public final static  int STATE_SEEDED = -1;
    public final static  int STATE_GREEN = 0;
    public final static  int STATE_RIPE = 1;

    private final int STATE_TIME = 10;
    private int time;

    // seeding flag
    private boolean seed;

    // dormant flag
    public boolean dormant;



    public Food(int x, int y, Grid grid, Icon [] icons )
    {
        super(x, y, grid, icons[0]);
        time = 0;
        seed = false;
        this.icons = icons;
        dormant = false;
    }

    // create new food
    public void randomState()
    {
        // nextInt(3)-1 gives -1, 0 or 1, so new food starts seeded, green or ripe but never dead;
        // time starts between 0 and 8 to stagger growth.
        _state = World.rand.nextInt(3)-1;
        time =  World.rand.nextInt(STATE_TIME-1);
        seed = false;
        Update();
        UpdateEnergy();
    }

    private  void UpdateEnergy()
    {
        if (_state == STATE_GREEN) setEnergy(FOOD_GREEN_ENERGY);
        else if (_state == STATE_RIPE) setEnergy(FOOD_RIPE_ENERGY);
        else setEnergy(0);
    }

    public void Update()
    {
        if (_state == STATE_DEAD) return;

        if (_state < STATE_RIPE)
        {
            // The post-increment compares before counting, so from time 0 the state advances on
            // the 11th call.
            if (time++ >= STATE_TIME)
            {
                time = 0;
                _state++;
                UpdateEnergy();
            }
        }
        else if (!seed)
        {
           if (_state >= STATE_RIPE && time++ >= 1)
           {
               seed = true;
           }
        }
        // Icons are indexed by state, so the array needs entries 0 and 1.
        if (_state >= STATE_GREEN) setIcon(icons[_state]);
    }

    @Override
    public void draw(Graphics g, int s)
    {
        if (_state >= STATE_GREEN)
            super.draw(g, s);
    }

    // Regen somewhere
    @Override
    public void regenerate()
    {
        setState(STATE_SEEDED);
        time = 0;

        Grid grid = getGrid();
        grid.vacate(getx(), gety());

        int N = World.gridSize * World.gridSize;

        int r = 0;

        // Draws linear indices until an unoccupied cell turns up.
        do {
            r = World.rand.nextInt(N);
        }while (grid.occupied(r));

        Point p = grid.coordinates(r);
        setPosition(p.x, p.y);
        grid.occupy(this, p.x, p.y);
    }
}
