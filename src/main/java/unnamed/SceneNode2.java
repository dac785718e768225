/*
 * Keeps a tree of transform nodes, linked by parent, first-child and next-sibling references, and
 * caches three values per node: the world matrix, a normalized copy of it and a bounds matrix
 * derived from it. Each setter edits localMatrix, then marks the node and its whole subtree stale,
 * so each cache is rebuilt lazily on its next read. computeWorldMatrix and its copies combine the
 * local matrix with the parent's world matrix and recurse up the parents as needed. detach removes
 * a node and moves its children under its former parent, folding its local matrix into theirs.
 */
package unnamed;

/**
 * Rotation setters compose with the current rotation, while position setters overwrite the
 * position; both then invalidate the subtree.
 */
public class SceneNode2 {

   /**
    * Raised together with the three cache flags by markDirty and the reset methods; it is
    * protected, unlike the other flags.
    */
   protected boolean dirty;


   /**
    * Overwrites the position rather than adding an offset, then invalidates this node and every
    * descendant.
    */
   public final void translate(float x, float y, float z) {
      this.localMatrix.position.set(x, y, z);
      this.markDirty();
      // Children's world matrices depend on this node's, so their caches must go stale too;
      // markDirtyRecursive on the first child walks the sibling chain and so covers all children.
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   /**
    * Returns the live local matrix; editing it directly skips markDirty, so cached matrices would
    * stay stale.
    */
   public final EntityLocation getLocalMatrix() {
      return this.localMatrix;
   }

   /**
    * Writes an absolute position, with the same steps as translate.
    */
   public final void setOffset(float x, float y, float z) {
      this.localMatrix.position.set(x, y, z);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   /**
    * When worldDirty is set, rebuilds tempMatrix as a normalized copy of the world matrix; the
    * object returned is cachedMatrix, the world matrix that computeWorldMatrix refreshed, while
    * the normalized result stays in tempMatrix.
    */
   final EntityLocation getCachedMatrix() {
      if(this.worldDirty) {
         this.worldDirty = false;
         this.tempMatrix.setFrom(this.computeWorldMatrix());
         this.tempMatrix.normalize();
      }

      return this.cachedMatrix;
   }

   /**
    * Rebuilds cachedBounds from the world matrix through setFromPoseE only when boundsDirty is
    * set; the same object is returned every time, so callers see later rebuilds.
    */
   final Matrix43 getCachedBounds() {
      if(this.boundsDirty) {
         this.boundsDirty = false;
         this.cachedBounds.setFromPoseE(this.computeWorldMatrix());
      }

      return this.cachedBounds;
   }

   /**
    * Replaces the local transform with the argument's values through setFrom and invalidates the
    * subtree; setParentOffset and the other world setters end here.
    */
   final void applyMatrix(EntityLocation matrix) {
      this.localMatrix.setFrom(matrix);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   /**
    * Multiplies the current rotation by the argument, so repeated calls accumulate.
    */
   public final void applyEffect(Matrix42 rotation) {
      this.localMatrix.rotation.multiply(rotation);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   /**
    * Copies the coordinates into the position and leaves the rotation unchanged.
    */
   public final void applyColor(Coordinates coords) {
      this.localMatrix.position.copyFrom(coords);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   /**
    * Unlinks the node from its parent's child chain: a first child is bypassed by moving
    * firstChild on, otherwise the chain is walked to the predecessor, which requires this node to
    * be in that chain.
    */
   public final void detach() {
      if(this.parent != null) {
         SceneNode2 sibling = this.parent.firstChild;
         if(sibling == this) {
            this.parent.firstChild = this.nextSibling;
         } else {
            for(; sibling.nextSibling != this; sibling = sibling.nextSibling) {
               ;
            }

            sibling.nextSibling = this.nextSibling;
         }
      }

      // The node and its old subtree are marked stale because their parent chain, and so their
      // world matrices, change.
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
         SceneNode2 child = this.firstChild;

         // hand the children over to the parent, keeping their transforms
         while(true) {
            // Each child's local matrix absorbs this node's local matrix, in the same multiplyBy
            // order computeWorldMatrix uses, before the child is pointed at the former parent.
            child.localMatrix.multiplyBy(this.localMatrix);
            child.parent = this.parent;
            // At the last child, the whole chain is spliced in front of the parent's existing
            // children: parent children P1,P2 and this node's C1,C2 become C1,C2,P1,P2. Without a
            // parent, the children become roots that stay linked to one another as siblings.
            if(child.nextSibling == null) {
               if(this.parent != null) {
                  child.nextSibling = this.parent.firstChild;
                  this.parent.firstChild = this.firstChild;
               }
               break;
            }

            child = child.nextSibling;
         }
      }

      // The links are cleared last because the loops above still read firstChild and parent; the
      // node ends as a lone root.
      this.parent = null;
      this.nextSibling = null;
      this.firstChild = null;
   }

   /**
    * Raises all four flags on this node only; callers walk the descendants themselves.
    */
   final void markDirty() {
      this.matrixDirty = true;
      this.worldDirty = true;
      this.boundsDirty = true;
      this.dirty = true;
   }

   /**
    * Same refresh as getCachedMatrix: tempMatrix is renormalized when worldDirty is set, and
    * cachedMatrix is returned.
    */
   final EntityLocation fetchMatrix() {
      if(this.worldDirty) {
         this.worldDirty = false;
         this.tempMatrix.setFrom(this.computeWorldMatrix());
         this.tempMatrix.normalize();
      }

      return this.cachedMatrix;
   }

   /**
    * Marks this node, its subtree through firstChild, and every later sibling with their subtrees;
    * called on a first child, it therefore reaches every descendant of the parent. Recursion depth
    * grows with both tree depth and sibling count.
    */
   final void markDirtyRecursive() {
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

      if(this.nextSibling != null) {
         this.nextSibling.markDirtyRecursive();
      }

   }

   /**
    * Same steps as detach, including the splice of the children into the former parent.
    */
   public final void detachNode() {
      if(this.parent != null) {
         SceneNode2 sibling = this.parent.firstChild;
         if(sibling == this) {
            this.parent.firstChild = this.nextSibling;
         } else {
            for(; sibling.nextSibling != this; sibling = sibling.nextSibling) {
               ;
            }

            sibling.nextSibling = this.nextSibling;
         }
      }

      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
         SceneNode2 child = this.firstChild;

         while(true) {
            child.localMatrix.multiplyBy(this.localMatrix);
            child.parent = this.parent;
            if(child.nextSibling == null) {
               if(this.parent != null) {
                  child.nextSibling = this.parent.firstChild;
                  this.parent.firstChild = this.firstChild;
               }
               break;
            }

            child = child.nextSibling;
         }
      }

      this.parent = null;
      this.nextSibling = null;
      this.firstChild = null;
   }

   /**
    * Returns the live local matrix, as getLocalMatrix does.
    */
   public final EntityLocation getTransform() {
      return this.localMatrix;
   }

   public final EntityLocation getBaseTransform() {
      return this.localMatrix;
   }

   /**
    * Same lazy computation as computeWorldMatrix.
    */
   public final EntityLocation getCombinedMatrix() {
      if(this.matrixDirty) {
         this.matrixDirty = false;
         this.cachedMatrix.setFrom(this.localMatrix);
         if(this.parent != null) {
            this.cachedMatrix.multiplyBy(this.parent.computeWorldMatrix());
         }
      }

      return this.cachedMatrix;
   }

   public final EntityLocation getWorldMatrix() {
      if(this.matrixDirty) {
         this.matrixDirty = false;
         this.cachedMatrix.setFrom(this.localMatrix);
         if(this.parent != null) {
            this.cachedMatrix.multiplyBy(this.parent.computeWorldMatrix());
         }
      }

      return this.cachedMatrix;
   }

   public final EntityLocation getAbsoluteMatrix() {
      if(this.matrixDirty) {
         this.matrixDirty = false;
         this.cachedMatrix.setFrom(this.localMatrix);
         if(this.parent != null) {
            this.cachedMatrix.multiplyBy(this.parent.computeWorldMatrix());
         }
      }

      return this.cachedMatrix;
   }

   /**
    * When matrixDirty is set, copies the local matrix into cachedMatrix and multiplies it by the
    * parent's world matrix, which first refreshes every stale ancestor recursively. For a root,
    * the result equals the local matrix.
    */
   public final EntityLocation computeWorldMatrix() {
      if(this.matrixDirty) {
         this.matrixDirty = false;
         this.cachedMatrix.setFrom(this.localMatrix);
         if(this.parent != null) {
            this.cachedMatrix.multiplyBy(this.parent.computeWorldMatrix());
         }
      }

      return this.cachedMatrix;
   }

   /**
    * Same refresh as getCachedMatrix.
    */
   final EntityLocation refreshMatrix() {
      if(this.worldDirty) {
         this.worldDirty = false;
         this.tempMatrix.setFrom(this.computeWorldMatrix());
         this.tempMatrix.normalize();
      }

      return this.cachedMatrix;
   }

   /**
    * Same rebuild as getCachedBounds.
    */
   final Matrix43 refreshBounds() {
      if(this.boundsDirty) {
         this.boundsDirty = false;
         this.cachedBounds.setFromPoseE(this.computeWorldMatrix());
      }

      return this.cachedBounds;
   }

   /**
    * Returns the shared cachedBounds object itself, not a copy, refreshed as in getCachedBounds.
    */
   final Matrix43 getBoundsCopy() {
      if(this.boundsDirty) {
         this.boundsDirty = false;
         this.cachedBounds.setFromPoseE(this.computeWorldMatrix());
      }

      return this.cachedBounds;
   }

   /**
    * Same replace-and-invalidate as applyMatrix.
    */
   final void setLocal(EntityLocation matrix) {
      this.localMatrix.setFrom(matrix);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   final void setTransform(EntityLocation matrix) {
      this.localMatrix.setFrom(matrix);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   final void assignMatrix(EntityLocation matrix) {
      this.localMatrix.setFrom(matrix);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   final void copyMatrix(EntityLocation matrix) {
      this.localMatrix.setFrom(matrix);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   /**
    * World matrix produced by computeWorldMatrix; valid while matrixDirty is false.
    */
   EntityLocation cachedMatrix;
   // matrix dirty flags
   boolean matrixDirty;
   /**
    * Normalized copy of the world matrix, refreshed when worldDirty is set.
    */
   EntityLocation tempMatrix;
   boolean worldDirty;
   /**
    * Built from the world matrix by setFromPoseE; boundsDirty guards it.
    */
   Matrix43 cachedBounds;
   boolean boundsDirty;
   /**
    * Transform relative to the parent; the setters edit its position and rotation in place.
    */
   EntityLocation localMatrix;
   /**
    * Children form a singly linked chain that starts at firstChild and continues through
    * nextSibling.
    */
   SceneNode2 parent;
   SceneNode2 firstChild;
   SceneNode2 nextSibling;

   /**
    * Every flag starts raised, so the first read of any cache computes it; the node starts as a
    * lone root.
    */
   SceneNode2() {
      try {
         this.localMatrix = new EntityLocation();
         this.cachedMatrix = new EntityLocation();
         this.matrixDirty = true;
         this.tempMatrix = new EntityLocation();
         this.worldDirty = true;
         // constructed but not kept
         new Matrix4();
         new Matrix4();
         this.cachedBounds = new Matrix43();
         this.boundsDirty = true;
         this.dirty = true;
         this.parent = null;
         this.firstChild = null;
         this.nextSibling = null;
         return;
      } catch (RuntimeException e) {
         // Runtime failures are rethrown wrapped by ErrorWrapper with a label string.
         throw ErrorWrapper.wrap(e, new StringBuilder().append("xq.<init>(").append(')').toString());
      }
   }

   /**
    * Raises the same flags as markDirty, on this node only.
    */
   final void resetDirtyFlags() {
      this.matrixDirty = true;
      this.worldDirty = true;
      this.boundsDirty = true;
      this.dirty = true;
   }

   public final void setIntermediate(Matrix42 rotation) {
      this.localMatrix.rotation.multiply(rotation);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   public final void rotate(Matrix42 rotation) {
      this.localMatrix.rotation.multiply(rotation);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   public final void applyRotation(Matrix42 rotation) {
      this.localMatrix.rotation.multiply(rotation);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   /**
    * Multiplies into the current rotation rather than replacing it, so it does not set an absolute
    * orientation.
    */
   public final void setOrientation(Matrix42 rotation) {
      this.localMatrix.rotation.multiply(rotation);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   /**
    * Overwrites only the position from the coordinates; the rotation is kept.
    */
   public final void setOffsetScale(Coordinates coords) {
      this.localMatrix.position.copyFrom(coords);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   /**
    * With a parent, a new matrix built from the argument is multiplied by the parent's matrix from
    * getCachedMatrix and then applied as the local transform; without a parent, the argument is
    * applied directly.
    */
   final void setParentOffset(EntityLocation matrix) {
      if(this.parent != null) {
         EntityLocation relative = new EntityLocation(matrix);
         relative.multiplyBy(this.parent.getCachedMatrix());
         this.applyMatrix(relative);
      } else {
         this.applyMatrix(matrix);
      }

   }

   /**
    * Same absolute position write as setOffset.
    */
   public final void placeAt(float x, float y, float z) {
      this.localMatrix.position.set(x, y, z);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   /**
    * Same steps as setParentOffset.
    */
   final void setWorldMatrix(EntityLocation matrix) {
      if(this.parent != null) {
         EntityLocation relative = new EntityLocation(matrix);
         relative.multiplyBy(this.parent.getCachedMatrix());
         this.applyMatrix(relative);
      } else {
         this.applyMatrix(matrix);
      }

   }

   /**
    * Same replace-and-invalidate as applyMatrix.
    */
   final void replaceMatrix(EntityLocation matrix) {
      this.localMatrix.setFrom(matrix);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   public final void moveTo(float x, float y, float z) {
      this.localMatrix.position.set(x, y, z);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   /**
    * Same steps as setParentOffset.
    */
   final void setWorldTransform(EntityLocation matrix) {
      if(this.parent != null) {
         EntityLocation relative = new EntityLocation(matrix);
         relative.multiplyBy(this.parent.getCachedMatrix());
         this.applyMatrix(relative);
      } else {
         this.applyMatrix(matrix);
      }

   }

   public final void setPosition(Coordinates coords) {
      this.localMatrix.position.copyFrom(coords);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   public final void copyPosition(Coordinates coords) {
      this.localMatrix.position.copyFrom(coords);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }

   /**
    * Raises the same flags as markDirty without touching the descendants.
    */
   final void resetDirty() {
      this.matrixDirty = true;
      this.worldDirty = true;
      this.boundsDirty = true;
      this.dirty = true;
   }

   /**
    * Same walk as markDirtyRecursive, including the later siblings.
    */
   final void markDirtyAgain() {
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

      if(this.nextSibling != null) {
         this.nextSibling.markDirtyRecursive();
      }

   }

   final void loadMatrix(EntityLocation matrix) {
      this.localMatrix.setFrom(matrix);
      this.markDirty();
      if(this.firstChild != null) {
         this.firstChild.markDirtyRecursive();
      }

   }
}
