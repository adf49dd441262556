// Stand-in for a Play services event model as the obfuscated code names it (model.Event).
package model;

public class Event {
}
