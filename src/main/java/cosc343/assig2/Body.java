package cosc343.assig2;

import java.awt.Graphics;
import java.awt.Point;

/**
 * This is a base class for all objects that can be put on a grid.
 */
public class Body {
    // Current position on the grid.
    private int _x;
    private int _y;
    
    // Current position when being paint on the graphics device.  This
    // may interpolate between two positions.
    private float _xPaint;
    private float _yPaint;

    // Reference to the grid
    private Grid _grid;

    // Icon for drawing
    private Icon _icon;

    // state
    protected int _state;

    // energy content of this body
    private int _energy;

    // For health
    private int _sick;

    // last state change at turn N
    private int _timeStateChange;

    public Body() {
        this(0, 0, null, null);
    }

    public Body(int x, int y, Grid grid, Icon icon) {
        _x = x;
        _y = y;
        _state = 0;
        _energy = 0;
        _sick = 0;
        _timeStateChange = 0;
        _grid = grid;
        _icon = icon;
        _xPaint = _x;
        _yPaint = _y;
    }

    // Moves the painted position towards the grid position.
    // state < 2: step towards the target; a wrap around the edge is shown as a
    // small step off the edge.  Otherwise a wrap snaps the painted position
    // half a square outside the edge.
    public final void FastUpdate(int state) {
        // xdiff can only exceed 1 after a wrap, because move() and setPosition() reset the painted
        // position to the old square and a move is at most one square.
        float xdiff = _x - _xPaint;
        float ydiff = _y - _yPaint;

        float Vm;

        // Step size per update.
        Vm = 0.25f;

        if (Math.abs(xdiff) > 1) {
            if (state < 2) {
                if (_x > _xPaint) {
                    // The grid position jumped to the far side, so the target becomes one square
                    // off the low edge; e.g. _xPaint 0 gives xdiff -1 and paint goes to -0.25.
                    xdiff = -1 - _xPaint;
                } else {
                    // The target becomes one square past the high edge; e.g. gridSize 20 and
                    // _xPaint 19 give xdiff 1 and paint goes to 19.25.
                    xdiff = World.gridSize - _xPaint;
                }
                if (Math.abs(xdiff) >= Vm) {
                    _xPaint += Vm * Math.signum(xdiff);
                }
            } else {
                if (_x > _xPaint) {
                    // The painted position is set directly, with no stepping.
                    _xPaint = World.gridSize - 0.5f;
                } else {
                    _xPaint = -1 + 0.5f;
                }
            }
        } else {
            // Each call moves 0.25, so a one-square move ends exactly on the target after four
            // calls; 0.25 is exact in float, so no drift builds up.
            if (Math.abs(xdiff) >= Vm) {
                _xPaint += Vm * Math.signum(xdiff);
            }
        }
        if (Math.abs(ydiff) > 1) {   // wrapping is special case. Just move a little bit to indicate a wrap
            if (state < 2) {
                if (_y > _yPaint) {
                    ydiff = -1 - _yPaint;       // Make it <0 so that it will subtract a little bit
                } else {
                    ydiff = World.gridSize - _yPaint;     // Add a little to indicate wrap
                }
                if (Math.abs(ydiff) >= Vm) {
                    _yPaint += Vm * Math.signum(ydiff);
                }
            } else {
                if (_y > _yPaint) {
                    _yPaint = World.gridSize - 0.5f;
                } else {
                    _yPaint = -1 + 0.5f;
                }
            }
        } else {
            if (Math.abs(ydiff) >= Vm) {
                _yPaint += Vm * Math.signum(ydiff);
            }
        }
    }

    // Returns x position on the grid.
    public final int getx() {
        return _x;
    }

    // Returns y position on the grid.
    public final int gety() {
        return _y;
    }

    // return x position of object on the screen
    public final float getxPaint() {
        return _xPaint;
    }

    // return y position of object on the screen
    public final float getyPaint() {
        return _yPaint;
    }

    // Move
    // x and y here are direction -1, 0, 1
    public final void move(int x, int y) {
        // Painting restarts from the old square whether or not the move succeeds, so FastUpdate
        // animates from here.
        _xPaint = _x;
        _yPaint = _y;
        int xnew = _x + x;
        int ynew = _y + y;
        // Only one step of wrap is handled, so x and y must be in -1..1 and the current position
        // must be on the grid.
        if (xnew < 0) {
            xnew += World.gridSize;
        } else if (xnew >= World.gridSize) {
            xnew -= World.gridSize;
        }
        if (ynew < 0) {
            ynew += World.gridSize;
        } else if (ynew >= World.gridSize) {
            ynew -= World.gridSize;
        }

        // Check whether there is something occupying our destination and
        // if there isn't then update our coordinates and the grid map.
        if (!_grid.occupied(xnew, ynew)) {
            _grid.vacate(_x, _y);
            _x = xnew;
            _y = ynew;
            _grid.occupy(this, _x, _y);
        }
    }

    private int gridToPixels(float x, int s) {
        // Shifts by one square plus a quarter square; e.g. s 40 and x 2.5 give 3.5 * 40 + 10 =
        // 150.
        return (int) ((x + 1.0) * s + s / 4);
    }

    // Draw icon at the painted position.
    public void draw(Graphics g, int s) {
        // gridToPixels: Convert grid coordinates to pixels.
        //   s is the world grid scale - how many pixels per one square on the grid.

        if (_icon != null ) {
            _icon.draw(g, gridToPixels(_xPaint, s), gridToPixels(_yPaint, s));
        }
    }

    // Set the location of the object on the grid and the painted position.
    public final void setPosition(int x, int y) {
        // The grid map is not touched here, so callers must vacate and occupy cells themselves.
        // Resetting the paint position means the body appears there at once.
        _x = x;
        _y = y;

        _xPaint = _x;
        _yPaint = _y;
    }

    // Return location of this object on the grid.
    public final Point getLocation() {
        return new Point(_x, _y);
    }

    // Set icon.
    public final void setIcon(Icon icon) {
        _icon = icon;
    }

    // Set grid.
    public final void setGrid(Grid grid) {
        _grid = grid;
    }

    // Gets grid
    public final Grid getGrid() {
        return _grid;
    }

    // change state for statistics
    public final void setState(int state, int tick)
    {
        // Only this overload records the tick that lastStateChange() and timeOfDeath() report.
        _timeStateChange = tick;
        setState(state);
    }
    // change state
    public final void setState(int state) {
        _state = state;
    }

    // last state change
    public final int lastStateChange()
    {
        return  _timeStateChange;
    }

    public final int getState()
    {
        return _state;
    }

    // Add to energy
    public final void addEnergy(int energy)
    {
        _energy += energy;
    }

    // Remove energy
    public final void removeEnergy(int energy)
    {
        // Energy never drops below 0; addEnergy has no upper cap.
        _energy -= energy;
        if (_energy < 0)
            _energy = 0;
    }

    // set energy
    public final void setEnergy(int energy)
    {
        _energy = energy;
    }

    // gets current energy
    public final int getEnergy()
    {
        return _energy;
    }

    // is still sick
    public final boolean isSick()
    {
        return _sick > 0;
    }

    // counts down one sick turn; true once no sick turns are left
    public  final boolean getWellSoon()
    {
        // Counts down to 0 and stays there; e.g. after setSick(2) the calls return false, false,
        // true.
        if (_sick > 0) {
            _sick--;
            return false;
        }
        return true;
    }

    // set number of sick turns
    public final void setSick(int turns)
    {
        _sick = turns;
    }

    // Hook for subclasses
    public void regenerate() {

    }
}
