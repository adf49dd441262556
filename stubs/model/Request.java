// Stand-in for a Play services request model as the obfuscated code names it (model.Request).
package model;

public class Request {
}
