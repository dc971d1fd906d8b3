// Stand-in for Figura.
package org.figuramc.figura.avatar;

public class Avatar {
}
