// Stand-in for firebase-common's obfuscated ce.c_2, passed to DataCollectionConfigStorage (je.a_2)
// and kept there; only used as a type here.
package ce;

public interface c_2 {
}
