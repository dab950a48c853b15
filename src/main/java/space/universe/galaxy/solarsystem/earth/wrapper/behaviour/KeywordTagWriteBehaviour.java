package space.universe.galaxy.solarsystem.earth.wrapper.behaviour;

/**
 * Defines the keywords writing strategy in case of writing keywords.
 */
public enum KeywordTagWriteBehaviour {
  /** completely overwrite old keywords */
  OVERWRITE,
  /** add given list to keyword-list */
  ADD,
  /** add given list to keywords-list but don't add double entries */
  ADD_NO_DOUBLE_ENTRIES;
}
