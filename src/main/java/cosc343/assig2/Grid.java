package cosc343.assig2;

import java.awt.Point;

/**
 * This is a simulation grid class.  It is used to map coordinates to objects
 * (bodies) that occupy those coordinates.
 */
public final class Grid
{
    private int _gridSize;
    private Body[] _occupancy;
    
    /** 
     * Creates the grid object.  World is modelled as a square with gridSize denoting
     * the width or height.  Total size of the world is therefore gridSize^2.
     *
     * @param gridSize Size of the simulation grid.
     */
    public Grid(int gridSize)
    {
        _gridSize = gridSize;
        // Row-major storage: index = y * gridSize + x.
        _occupancy = new Body[gridSize*gridSize];
        for (int i=0; i<gridSize*gridSize; i++)
            _occupancy[i] = null;
    }

    /**
     * Marks the grid position as occupied by the specified body object,
     * replacing any previous occupant.
     * May throw ArrayIndexOutOfBoundsException if the
     * specified position falls outside of the grid.
     *
     * @param b body that occupies the coordinates on the grid.
     * @param r linear index of the coordinate in question.
     */
    public void occupy(Body b, int r)
    {
        // Any previous occupant is replaced without a check, so callers test occupied() first.
        _occupancy[r] = b;
    }
    
    /**
     * Marks the grid position as occupied by the specified body object,
     * replacing any previous occupant.  May throw
     * ArrayIndexOutOfBoundsException if specified coordinates fall outside of the grid.
     *
     * @param b body that is to occupy the coordinates on the grid.
     * @param x x-coordinate in question
     * @param y y-coordinate in question
     */
    public void occupy(Body b, int x, int y)
    {
        occupy(b, coordinates(x,y));
    }
    
    /**
     * Marks the grid position as vacant.
     * May throw
     * ArrayIndexOutOfBoundsException if the
     * specified position falls outside of the grid.
     *
     * @param r index of the grid coordinate that is to be vacated.
     */
    public void vacate(int r)
    {
        _occupancy[r] = null;
    }
    
    /**
     * Marks the grid position as vacant.
     *
     * @param x x-coordinate of the grid position to vacate.
     * @param y y-coordinate of the grid position to vacate.
     */
    public void vacate(int x, int y)
    {
        vacate(coordinates(x,y));
    }

    /**
     * Marks all grid positions as vacant.
     */
    public void vacate()
    {
        for(int i=0; i < _gridSize * _gridSize; i++)
            _occupancy[i] = null;
    }
      
    /**
     * Vacates the grid coordinate given by the specified object's position.
     *
     * @param o object whose position is to be vacated.
     */
    public void vacate(Body o)
    {
        int x = o.getx();
        int y = o.gety();
        // Uses the body's current coordinates, so call this before they change.
        vacate(x,y);     
    }
    
    /**
     * Checks whether the grid position is occupied.
     *
     * @param r index of the grid coordinate in question.
     * @return true if occupied, false if not
     */
    public boolean occupied(int r)
    {
        return (_occupancy[r] != null);
    }
    
    /**
     * Checks whether the grid position is occupied.
     *
     * @param x x-coordinate of the grid position in question.
     * @param y y-coordinate of the grid position in question.
     * @return true if occupied, false if not
     */
    public boolean occupied(int x, int y)
    {
        return occupied(coordinates(x,y));
    }

    /**
     * Returns world coordinates of the grid position at the specified linear index.
     * The index is clamped to the grid.
     *
     * @param r Linear index of the grid coordinate.
     * @return coordinates of the grid coordinate.
     */
    public Point coordinates(int r) {
        // Out-of-range indices are clamped: negatives map to (0, 0) and indices that are too large
        // map to the last cell.
        if ( r < 0 )
            r =0;
        else if (r  >= _gridSize * _gridSize)
             r = _gridSize * _gridSize - 1;

        // E.g. gridSize 10 and index 37 give (7, 3).
        return new Point(r % _gridSize, r / _gridSize);
    }

    /**
     * Returns linear index of the grid coordinate specified by the 2D world
     * coordinate system.  This method requires that the specified coordinate is
     * within the world.  It doesn't check it and behavior is unspecified.
     *
     * @param x x-coordinate of the grid position in question.
     * @param y y-coordinate of the grid position in question.
     * @return linear index of the grid coordinate.
     */
    public int coordinates(int x, int y) {
        // There is no wrap; with gridSize 10, (10, 0) gives 10, which is the cell (0, 1).
        return (y * _gridSize + x);
    }

    /**
     * See description of coordinates(int x, int y).  This overloaded version of the
     * method takes the coordinate as a Point.
     *
     */    
    public int coordinates(Point p) {
        return (coordinates(p.x, p.y));
    }

    /**
     * Returns the body object occupying the specified coordinate.
     * May throw ArrayIndexOutOfBoundsException if position is outside the grid.
     *
     * @param r linear index of the grid coordinate in question.
     * @return Body object occupying the grid position.
     */
    public Body occupiedBy(int r)
    {
        // null means the cell is vacant.
        return _occupancy[r];
    }
    
    /**
     * Returns the body object occupying the specified coordinate.
     * May throw ArrayIndexOutOfBoundsException if position is outside the grid.
     *
     * @return Body object occupying the grid position.
     */
    public Body occupiedBy(int x, int y)
    {
        return occupiedBy(coordinates(x,y));
    }

}
