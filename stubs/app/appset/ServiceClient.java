// Stand-in for the Play services app set client.
package app.appset;

import app.client.BinderHolder;

public class ServiceClient extends BinderHolder {
}
