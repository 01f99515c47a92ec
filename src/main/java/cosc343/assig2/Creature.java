package cosc343.assig2;

// COSC343/AIL343, Assignment #2
// File: Creature.java
// Base class for creatures.  Subclasses implement AgentFunction to turn
// percepts into action values.

public class Creature extends Body {
    public final static int NUM_ACTIONS = 11;
    public static int NUM_PERCEPTS = 8;
    public final static int INIT_ENERGY = 100;
    public final static int ENERGY_PER_TURN = 2;

    public final static int STATE_DEAD = 0;
    public final static int STATE_ALIVE = 1;
    public final static int STATE_HUNGRY = 2;
    public final static int STATE_SICK = 3;

    private Icon icons[];

    /*********************************************************************************************
     * Chooses the action with the highest value returned by AgentFunction and
     * updates the creature's state and icon.
     */
    public final int Update(int[] percepts) {
        // The returned array must have at least NUM_ACTIONS entries; any extra entries are
        // ignored.
        float[] actions = AgentFunction(percepts,NUM_PERCEPTS,NUM_ACTIONS);      //call AgentFunction to determine the array of desired
                                        //actions based on the vision.

        int actionIndx = 0; //this is the index of the action selected
        float actionValue=0;    //this stores the value correspoding to actionIndx action.

        try{
            // Strict > keeps the lowest index on ties, so all-equal values choose action 0.
            actionValue = actions[0];    //initialise the actionValue
            for(int i=1;i<NUM_ACTIONS;i++){     //Go through all recommended actions
                if(actions[i]>actionValue){     //If any of them is 'better' than actionVale,
                    actionIndx = i;             //choose a new actionIndx  and set new highest actionValue
                    actionValue = actions[i];
                }
            }
        }catch(IndexOutOfBoundsException e){
             // A short or null actions array ends the program.
             System.err.println("Error!  Something is wrong with your actions array: IndexOutOfBoundsException "+e.getMessage());
              System.exit(-1);
        }catch(NullPointerException e){
             System.out.print("Error!  Something is wrong with your actions array: NullPointerException "+e.getMessage());
              System.exit(-1);
        }

        // Sickness outranks hunger. icons must hold at least three entries: normal, hungry, sick.
        if(isSick())
        {
            _state = STATE_SICK;
            super.setIcon(icons[2]);
        }
        else
        {
            // Hunger starts at half of INIT_ENERGY.
            if (getEnergy() <= 50) {
                _state = STATE_HUNGRY;
                super.setIcon(icons[1]);
            } else {
                _state = STATE_ALIVE;
                super.setIcon(icons[0]);
            }
        }

        // Death overrides the state but keeps the icon set above. _state is set directly, so no
        // tick is recorded for the change.
        if (getEnergy() <= 0) {  // Dead
            _state = STATE_DEAD;
        }

        return actionIndx;
    }


 /*********************************************************************************************
  * Takes the 'percepts' array of size numPercepts and returns an array of action
  * values; the action with the highest value is taken.  Must be overridden
  * by a subclass.
  *
  * @param percepts -  an array of integers containing the creature's percepts
  * @param numPercepts -  the number of elements in the percepts array
  * @param numExpectedActions - number of elements in the expected actions array
  *
  */
    public float[] AgentFunction(int[] percepts, int numPercepts, int numExpectedActions) {
        System.err.println("Error! The AgentFunction of the creature must bo overridden by your Creature class.");
        throw new RuntimeException();
    }

    // load the icon for drawing.
    public final void setIcons(Icon[] icons)
    {
        this.icons = icons;
        // icons must be non-empty; entry 0 is the normal look.
        super.setIcon(icons[0]);
    }

    // isDead
    public final boolean isDead()
    {
        return _state == STATE_DEAD;
    }

    // exposing statistics
    public final int timeOfDeath()
    {
        // Only meaningful if the death was recorded through setState(state, tick).
        return lastStateChange();
    }
}
