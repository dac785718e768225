/*
 * Base class for tile entities whose directionMask is compared against the eight DIR_ values, and
 * which cache their route list. Each route getter (copyRoutes, getRoutes, fetchRoutes) rebuilds
 * the routes only while dirty is set. It turns the transform position into a tile coordinate and
 * places that coordinate in a 3x3 cell around GameUtil.baseX/baseY. When directionMask shares no
 * bit with that cell's directionMasks entry, it steps the coordinate one tile in the facing
 * direction. It then passes the coordinate to fillRoutes and copies the cached slots out. The
 * reachability checks pass this entity and its tile to GameUtil.reachability, and the visibility
 * checks read GameUtil.visibility at the tile's offset from the base.
 */
package unnamed;

public abstract class AbstractDirectionalTile extends BaseEntity {
    /**
     * Four route slots, filled by fillRoutes while dirty is set and copied out by every route
     * getter; they start as nulls with routeLength 0.
     */
    Tween[] routes;
    public static final int DIR_SOUTH = 2;
    public static final int DIR_EAST = 4;
    public static final int DIR_NORTH = 8;
    public static final int DIR_NORTH_EAST = 64;
    public static final int DIR_SOUTH_EAST = 32;
    /**
     * Read two ways: ANDed with the cell's directionMasks entry to decide whether to step at all,
     * then compared for exact equality with single DIR_ values to choose the step, so a value with
     * several bits set reaches the throwing branch whenever a step is needed.
     */
    public short directionMask;
    public static final int DIR_NORTH_WEST = 128;
    /**
     * Nine entries indexed by the 0..8 cell that the route getters compute from the tile's
     * position relative to the base.
     */
    static final int[] directionMasks = new int[]{19, 55, 38, 155, 255, 110, 137, 205, 76};
    public static final int DIR_WEST = 1;
    public static final int DIR_SOUTH_WEST = 16;
    /**
     * Stored as the fillRoutes count times one constant and always read back as the stored value
     * times another; the copy loop bound and the return value use the same read product, so they
     * agree.
     */
    int routeLength;

    @Override
    int copyRoutes(Tween[] out, int dummy) {
        try {
            if (this.dirty) {
                // Shifting the truncated position right by the GameUtil.MAX_INDEX product gives
                // the tile coordinate used by every check in this class.
                Coordinates position = this.getTransform().position;
                int x = (int) position.x >> -1532596617 * GameUtil.MAX_INDEX;
                int y = (int) position.y >> GameUtil.MAX_INDEX * -1532596617;
                // position relative to the base tile as a 3x3 cell index
                int cell = 0;
                // Column adds 0 left of baseX, 1 on it and 2 right of it; row adds 3 on baseY, 6
                // below it and 0 above it. For example, x equal to the base and y below it gives 1
                // + 6 = 7, so the cell is always within 0..8.
                if (x == 1980357015 * GameUtil.baseX) {
                    ++cell;
                } else if (1980357015 * GameUtil.baseX < x) {
                    cell += 2;
                }

                if (y == GameUtil.baseY * -1890816403) {
                    cell += 3;
                } else if (-1890816403 * GameUtil.baseY > y) {
                    cell += 6;
                }

                int mask = directionMasks[cell];
                // A nonzero AND means the facing direction is allowed from this cell and the tile
                // is used as is; otherwise the coordinate moves one tile, using the DIR_
                // constants' values to choose the axis and sign.
                if ((this.directionMask & mask) == 0) {
                    // Each step is guarded by a bound on the side it moves toward: decrements need
                    // the coordinate above 0, and increments need it at most the GameUtil.maxX or
                    // maxY product.
                    if (1 == this.directionMask && x > 0) {
                        --x;
                    } else if (this.directionMask == 4 && x <= GameUtil.maxX * -1102718643) {
                        ++x;
                    } else if (this.directionMask == 8 && y > 0) {
                        --y;
                    } else if (2 == this.directionMask && y <= -532233529 * GameUtil.maxY) {
                        ++y;
                    } else if (16 == this.directionMask && x > 0 && y <= GameUtil.maxY * -532233529) {
                        --x;
                        ++y;
                    } else if (32 == this.directionMask && x <= -1102718643 * GameUtil.maxX && y <= -532233529 * GameUtil.maxY) {
                        ++x;
                        ++y;
                    } else if (this.directionMask == 128 && x > 0 && y > 0) {
                        --x;
                        --y;
                    } else {
                        // Reached only by the north-east value 64 within bounds; any other value,
                        // including zero or a combined mask, or a north-east tile already at the
                        // edge, throws.
                        if (this.directionMask != 64 || x > GameUtil.maxX * -1102718643 || y <= 0) {
                            throw new RuntimeException("");
                        }

                        ++x;
                        --y;
                    }
                }

                // The adjusted tile feeds fillRoutes, and clearing dirty makes later calls return
                // the same routes until something sets it again.
                this.routeLength = this.fillRoutes(x, y, this.routes, 303539092) * 2023427641;
                this.dirty = false;
            }

            // The out array must have room for routeLength entries; the cached references
            // themselves are stored into it, not copies.
            for (int i = 0; i < this.routeLength * 384860169; ++i) {
                out[i] = this.routes[i];
            }

            return this.routeLength * 384860169;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "arl.gw(" + ')');
        }
    }

    @Override
    boolean canEnter(Renderer renderer) {
        Coordinates position = this.getTransform().position;
        return GameUtil.reachability.isReachableFrom(this, this.plane, (int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> -1532596617 * GameUtil.MAX_INDEX);
    }

    @Override
    boolean canEnterChecked(Renderer renderer, byte dummy) {
        try {
            Coordinates position = this.getTransform().position;
            return GameUtil.reachability.isReachableFrom(this, this.plane, (int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> -1532596617 * GameUtil.MAX_INDEX);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "arl.gc(" + ')');
        }
    }

    /**
     * Level and plane are narrowed to byte and directionMask to short, so larger values keep only
     * their low bits.
     */
    AbstractDirectionalTile(ObjectCache cache, int x, int y, int z, int level, int plane, int directionMask) {
        super(cache);

        try {
            this.routeLength = 0;
            this.routes = new Tween[4];
            this.renderLevel = (byte) level;
            this.plane = (byte) plane;
            this.directionMask = (short) directionMask;
            this.setPosition(new Coordinates(x, y, z));

            for (int i = 0; i < 4; ++i) {
                this.routes[i] = null;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "arl.<init>(" + ')');
        }
    }

    @Override
    int getRoutes(Tween[] out) {
        if (this.dirty) {
            Coordinates position = this.getTransform().position;
            int x = (int) position.x >> -1532596617 * GameUtil.MAX_INDEX;
            int y = (int) position.y >> GameUtil.MAX_INDEX * -1532596617;
            // position relative to the base tile as a 3x3 cell index
            int cell = 0;
            if (x == 1980357015 * GameUtil.baseX) {
                ++cell;
            } else if (1980357015 * GameUtil.baseX < x) {
                cell += 2;
            }

            if (y == GameUtil.baseY * -1890816403) {
                cell += 3;
            } else if (-1890816403 * GameUtil.baseY > y) {
                cell += 6;
            }

            int mask = directionMasks[cell];
            if ((this.directionMask & mask) == 0) {
                if (1 == this.directionMask && x > 0) {
                    --x;
                } else if (this.directionMask == 4 && x <= GameUtil.maxX * -1102718643) {
                    ++x;
                } else if (this.directionMask == 8 && y > 0) {
                    --y;
                } else if (2 == this.directionMask && y <= -532233529 * GameUtil.maxY) {
                    ++y;
                } else if (16 == this.directionMask && x > 0 && y <= GameUtil.maxY * -532233529) {
                    --x;
                    ++y;
                } else if (32 == this.directionMask && x <= -1102718643 * GameUtil.maxX && y <= -532233529 * GameUtil.maxY) {
                    ++x;
                    ++y;
                } else if (this.directionMask == 128 && x > 0 && y > 0) {
                    --x;
                    --y;
                } else {
                    if (this.directionMask != 64 || x > GameUtil.maxX * -1102718643 || y <= 0) {
                        throw new RuntimeException("");
                    }

                    ++x;
                    --y;
                }
            }

            this.routeLength = this.fillRoutes(x, y, this.routes, 303539092) * 2023427641;
            this.dirty = false;
        }

        for (int i = 0; i < this.routeLength * 384860169; ++i) {
            out[i] = this.routes[i];
        }

        return this.routeLength * 384860169;
    }

    @Override
    int fetchRoutes(Tween[] out) {
        if (this.dirty) {
            Coordinates position = this.getTransform().position;
            int x = (int) position.x >> -1532596617 * GameUtil.MAX_INDEX;
            int y = (int) position.y >> GameUtil.MAX_INDEX * -1532596617;
            // position relative to the base tile as a 3x3 cell index
            int cell = 0;
            if (x == 1980357015 * GameUtil.baseX) {
                ++cell;
            } else if (1980357015 * GameUtil.baseX < x) {
                cell += 2;
            }

            if (y == GameUtil.baseY * -1890816403) {
                cell += 3;
            } else if (-1890816403 * GameUtil.baseY > y) {
                cell += 6;
            }

            int mask = directionMasks[cell];
            if ((this.directionMask & mask) == 0) {
                if (1 == this.directionMask && x > 0) {
                    --x;
                } else if (this.directionMask == 4 && x <= GameUtil.maxX * -1102718643) {
                    ++x;
                } else if (this.directionMask == 8 && y > 0) {
                    --y;
                } else if (2 == this.directionMask && y <= -532233529 * GameUtil.maxY) {
                    ++y;
                } else if (16 == this.directionMask && x > 0 && y <= GameUtil.maxY * -532233529) {
                    --x;
                    ++y;
                } else if (32 == this.directionMask && x <= -1102718643 * GameUtil.maxX && y <= -532233529 * GameUtil.maxY) {
                    ++x;
                    ++y;
                } else if (this.directionMask == 128 && x > 0 && y > 0) {
                    --x;
                    --y;
                } else {
                    if (this.directionMask != 64 || x > GameUtil.maxX * -1102718643 || y <= 0) {
                        throw new RuntimeException("");
                    }

                    ++x;
                    --y;
                }
            }

            this.routeLength = this.fillRoutes(x, y, this.routes, 303539092) * 2023427641;
            this.dirty = false;
        }

        for (int i = 0; i < this.routeLength * 384860169; ++i) {
            out[i] = this.routes[i];
        }

        return this.routeLength * 384860169;
    }

    @Override
    boolean isOpen() {
        Coordinates position = this.getTransform().position;
        return GameUtil.visibility[GameUtil.offset * -117642839 + (((int) position.x >> GameUtil.MAX_INDEX * -1532596617) - 1980357015 * GameUtil.baseX)][((int) position.y >> GameUtil.MAX_INDEX * -1532596617) - GameUtil.baseY * -1890816403 + -117642839 * GameUtil.offset];
    }

    @Override
    boolean canLeave(Renderer renderer) {
        Coordinates position = this.getTransform().position;
        return GameUtil.reachability.isReachableFrom(this, this.plane, (int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> -1532596617 * GameUtil.MAX_INDEX);
    }

    @Override
    boolean canJump(Renderer renderer) {
        Coordinates position = this.getTransform().position;
        return GameUtil.reachability.isReachableFrom(this, this.plane, (int) position.x >> GameUtil.MAX_INDEX * -1532596617, (int) position.y >> -1532596617 * GameUtil.MAX_INDEX);
    }

    @Override
    boolean isOpenCell(byte dummy) {
        try {
            Coordinates position = this.getTransform().position;
            return GameUtil.visibility[GameUtil.offset * -117642839 + (((int) position.x >> GameUtil.MAX_INDEX * -1532596617) - 1980357015 * GameUtil.baseX)][((int) position.y >> GameUtil.MAX_INDEX * -1532596617) - GameUtil.baseY * -1890816403 + -117642839 * GameUtil.offset];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "arl.gb(" + ')');
        }
    }

    @Override
    boolean isCellClear() {
        Coordinates position = this.getTransform().position;
        return GameUtil.visibility[GameUtil.offset * -117642839 + (((int) position.x >> GameUtil.MAX_INDEX * -1532596617) - 1980357015 * GameUtil.baseX)][((int) position.y >> GameUtil.MAX_INDEX * -1532596617) - GameUtil.baseY * -1890816403 + -117642839 * GameUtil.offset];
    }
}
