/*
 * Wraps the tunnel-details layout, a FrameLayout root carrying fourteen bound views: nine
 * TextInputEditText fields plus a CheckBox, a Button, a TextView and two LinearLayouts. Inflate
 * creates the tree and hands it to bind. Bind looks up each view by ID in a fixed sequence and
 * builds the immutable binding only when all fourteen exist. A layout lacking any of them fails in
 * bind with a NullPointerException carrying that view's resource name, so every field can be read
 * without a null check.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentTunnelDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names mirror the layout IDs with underscores dropped: GRE_Local_IPv6 becomes
   * GRELocalIPv6, and GRE_Remote_IPv becomes GRERemoteIPv exactly as written.
   */
  @NonNull
  public final TextInputEditText GRELocalIPv6;

  @NonNull
  public final TextInputEditText GRERemoteIPv;

  @NonNull
  public final TextInputEditText GREStaticIPv4;

  @NonNull
  public final TextInputEditText TunnelInterface;

  @NonNull
  public final TextInputEditText TunnelLocalIPv6;

  @NonNull
  public final TextInputEditText TunnelProtocol;

  @NonNull
  public final TextInputEditText TunnelRemoteIPv4;

  @NonNull
  public final CheckBox autoDisconnect;

  @NonNull
  public final LinearLayout deletebtn;

  @NonNull
  public final Button edit;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tunnelLayout;

  /**
   * Starts lowercase because its ID, tunnel_local_iPv4, does. Tunnel_Remote_IPv4 is uppercase, so
   * this field and TunnelRemoteIPv4 follow different casing.
   */
  @NonNull
  public final TextInputEditText tunnelLocalIPv4;

  @NonNull
  public final TextInputEditText tunnelName;

  /**
   * Private and called only from bind after all fourteen lookups returned non-null. Argument order
   * must match the lookup results one to one, since several parameters share the TextInputEditText
   * type and a swap would still compile.
   */
  private FragmentTunnelDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText GRELocalIPv6, @NonNull TextInputEditText GRERemoteIPv,
      @NonNull TextInputEditText GREStaticIPv4, @NonNull TextInputEditText TunnelInterface,
      @NonNull TextInputEditText TunnelLocalIPv6, @NonNull TextInputEditText TunnelProtocol,
      @NonNull TextInputEditText TunnelRemoteIPv4, @NonNull CheckBox autoDisconnect,
      @NonNull LinearLayout deletebtn, @NonNull Button edit, @NonNull TextView title,
      @NonNull LinearLayout tunnelLayout, @NonNull TextInputEditText tunnelLocalIPv4,
      @NonNull TextInputEditText tunnelName) {
    this.rootView = rootView;
    this.GRELocalIPv6 = GRELocalIPv6;
    this.GRERemoteIPv = GRERemoteIPv;
    this.GREStaticIPv4 = GREStaticIPv4;
    this.TunnelInterface = TunnelInterface;
    this.TunnelLocalIPv6 = TunnelLocalIPv6;
    this.TunnelProtocol = TunnelProtocol;
    this.TunnelRemoteIPv4 = TunnelRemoteIPv4;
    this.autoDisconnect = autoDisconnect;
    this.deletebtn = deletebtn;
    this.edit = edit;
    this.title = title;
    this.tunnelLayout = tunnelLayout;
    this.tunnelLocalIPv4 = tunnelLocalIPv4;
    this.tunnelName = tunnelName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTunnelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTunnelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params; attaching happens below on
    // request. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_tunnel_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTunnelDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups follow field declaration order, from GRE_Local_IPv6 to tunnel_name. After a break,
    // id holds the first missing ID, and later views are never searched.
    missingId: {
      id = R.id.GRE_Local_IPv6;
      TextInputEditText GRELocalIPv6 = ViewBindings.findChildViewById(rootView, id);
      if (GRELocalIPv6 == null) {
        break missingId;
      }

      id = R.id.GRE_Remote_IPv;
      TextInputEditText GRERemoteIPv = ViewBindings.findChildViewById(rootView, id);
      if (GRERemoteIPv == null) {
        break missingId;
      }

      id = R.id.GRE_Static_IPv4;
      TextInputEditText GREStaticIPv4 = ViewBindings.findChildViewById(rootView, id);
      if (GREStaticIPv4 == null) {
        break missingId;
      }

      id = R.id.Tunnel_Interface;
      TextInputEditText TunnelInterface = ViewBindings.findChildViewById(rootView, id);
      if (TunnelInterface == null) {
        break missingId;
      }

      id = R.id.Tunnel_Local_IPv6;
      TextInputEditText TunnelLocalIPv6 = ViewBindings.findChildViewById(rootView, id);
      if (TunnelLocalIPv6 == null) {
        break missingId;
      }

      id = R.id.Tunnel_Protocol;
      TextInputEditText TunnelProtocol = ViewBindings.findChildViewById(rootView, id);
      if (TunnelProtocol == null) {
        break missingId;
      }

      id = R.id.Tunnel_Remote_IPv4;
      TextInputEditText TunnelRemoteIPv4 = ViewBindings.findChildViewById(rootView, id);
      if (TunnelRemoteIPv4 == null) {
        break missingId;
      }

      id = R.id.autoDisconnect;
      // The generic lookup adapts to each declared type. A view with this ID but another class
      // therefore fails with ClassCastException at the assignment rather than being reported as
      // missing.
      CheckBox autoDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (autoDisconnect == null) {
        break missingId;
      }

      id = R.id.deletebtn;
      LinearLayout deletebtn = ViewBindings.findChildViewById(rootView, id);
      if (deletebtn == null) {
        break missingId;
      }

      id = R.id.edit;
      Button edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tunnel_layout;
      LinearLayout tunnelLayout = ViewBindings.findChildViewById(rootView, id);
      if (tunnelLayout == null) {
        break missingId;
      }

      id = R.id.tunnel_local_iPv4;
      TextInputEditText tunnelLocalIPv4 = ViewBindings.findChildViewById(rootView, id);
      if (tunnelLocalIPv4 == null) {
        break missingId;
      }

      id = R.id.tunnel_name;
      TextInputEditText tunnelName = ViewBindings.findChildViewById(rootView, id);
      if (tunnelName == null) {
        break missingId;
      }

      // Requires a FrameLayout outer element. The fourteen views follow in constructor order.
      return new FragmentTunnelDetailsBinding((FrameLayout) rootView, GRELocalIPv6, GRERemoteIPv,
          GREStaticIPv4, TunnelInterface, TunnelLocalIPv6, TunnelProtocol, TunnelRemoteIPv4,
          autoDisconnect, deletebtn, edit, title, tunnelLayout, tunnelLocalIPv4, tunnelName);
    }
    // Names whichever lookup broke out, e.g. com.zalrara.modemapp:id/tunnel_name when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
