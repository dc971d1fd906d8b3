// Stand-in for Figura.
package org.figuramc.figura.model;

/**
 * Only two pivots, unlike Figura's ParentType, which has many more.
 */
public enum ParentType {
    LeftItemPivot, RightItemPivot
}
