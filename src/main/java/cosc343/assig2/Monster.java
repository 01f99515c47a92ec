package cosc343.assig2;

/**
 * A monster body.  It acts every other frame; it moves one square towards a
 * neighbouring cell whose percept value is 1, otherwise one square in a random
 * direction.  Diagonal moves are reduced to a single axis.
 */
public final class Monster 
    extends Body 
{   
    public final int NUM_MONSTER_PERCEPTS = 9;
    
    // Are we taking action?
    int actionFrame = 0;
    
    public final static int NUM_PERCEPTS = 9;
       
    public Monster(int x, int y, Grid grid, Icon icon)
    {
        super(x, y, grid, icon);
        // A random phase keeps monsters from all acting on the same frame.
        actionFrame = World.rand.nextInt(2);
    }
    

   // The percepts array covers the 3x3 neighbourhood: index k maps to the
   // offset (k / 3 - 1, k % 3 - 1), so index 4 is the monster's own cell.
   public void Update(int[] percepts)
   {
       // Act only every other frame
       if (actionFrame == 1)
       {
            int k = 0;
        
            // Start the search at a random cell
            k = World.rand.nextInt(NUM_MONSTER_PERCEPTS);

            // Move towards a neighbouring cell with percept value 1
            boolean notMoved = true;

            for(int i = 0; i < NUM_MONSTER_PERCEPTS; i++)
            {
                // Cell 4 is the monster's own cell. percepts must hold at least 9 entries.
                if (k != 4 && percepts[k] == 1)
                {
                    // E.g. k 5 gives (0, 1) and k 0 gives (-1, -1).
                    int x = k / 3 - 1;
                    int y = k % 3 - 1;
                    // diagonal: keep one axis at random
                    if (x != 0 && y != 0)
                    {
                        int r = World.rand.nextInt(2);
                        if (r == 0) x = 0;
                        else y = 0;
                    }

                    //set (x, y) where -1 <= x, y <= 1
                    super.move(x, y);
                    notMoved = false;
                    break;
                }
                // Wraps past 8 so that each of the 9 cells is checked once.
                k++;
                k %= NUM_MONSTER_PERCEPTS;
            }

            // Random monster move
            while(notMoved)
            {
                // get random +-1 coordinates
                int x = World.rand.nextInt(3) - 1;
                int y = World.rand.nextInt(3) - 1;

                // ignore non moving
                if (x == 0 && y == 0) continue;
                
                // no diagonal moves
                if (x != 0 && y != 0)
                {
                    int r = World.rand.nextInt(2);
                    if (r == 0) x = 0;
                    else y = 0;
                }
                
                //set (x, y) where -1 <= x, y <= 1
                super.move(x, y);
                break;
            }
       }
        // Toggles between 0 and 1, so the monster acts on alternate calls.
        actionFrame++;
        actionFrame %= 2;
   } 
}
