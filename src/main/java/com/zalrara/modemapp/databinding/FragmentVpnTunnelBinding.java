/*
 * Holds direct references to every widget of the fragment_vpn_tunnel layout, so callers can reach
 * them without repeated findViewById lookups. An instance comes only from bind, either called on
 * an already inflated view or through the inflate overloads, which inflate the layout and hand its
 * root to bind. bind looks up all twenty-four required child views in a fixed order and stops at
 * the first one that is absent, throwing with that view's resource name. Each reference is final
 * and is set once in the private constructor, so a returned binding never changes which views it
 * points at.
 */
package com.zalrara.modemapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrara.modemapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so that generic code can call getRoot without knowing the concrete
 * layout, while the view fields stay public for direct reads such as binding.server.
 */
public final class FragmentVpnTunnelBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, typed as LinearLayout because bind casts the passed
   * root to that type; it stays private and is reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText GRELocalIPv6;

  @NonNull
  public final TextInputEditText GRERemoteIPv6;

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
  public final Button add;

  @NonNull
  public final CheckBox autoDisconnect;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextInputLayout inputLayoutEventName;

  @NonNull
  public final Spinner mySpinner;

  @NonNull
  public final TextInputEditText packageName;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextInputEditText server;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tunnelLayout;

  @NonNull
  public final TextInputEditText tunnelLocalIPv4;

  @NonNull
  public final TextInputEditText tunnelName;

  @NonNull
  public final RadioButton tunnelRB;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final LinearLayout vpnLayout;

  @NonNull
  public final RadioButton vpnRB;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only after
   * every argument has been found in the same view tree and is non-null.
   */
  private FragmentVpnTunnelBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText GRELocalIPv6, @NonNull TextInputEditText GRERemoteIPv6,
      @NonNull TextInputEditText GREStaticIPv4, @NonNull TextInputEditText TunnelInterface,
      @NonNull TextInputEditText TunnelLocalIPv6, @NonNull TextInputEditText TunnelProtocol,
      @NonNull TextInputEditText TunnelRemoteIPv4, @NonNull Button add,
      @NonNull CheckBox autoDisconnect, @NonNull ImageView backBtn,
      @NonNull TextInputLayout inputLayoutEventName, @NonNull Spinner mySpinner,
      @NonNull TextInputEditText packageName, @NonNull TextInputEditText password,
      @NonNull ProgressBar progressBar1, @NonNull TextInputEditText server, @NonNull TextView title,
      @NonNull LinearLayout tunnelLayout, @NonNull TextInputEditText tunnelLocalIPv4,
      @NonNull TextInputEditText tunnelName, @NonNull RadioButton tunnelRB,
      @NonNull TextInputEditText username, @NonNull LinearLayout vpnLayout,
      @NonNull RadioButton vpnRB) {
    this.rootView = rootView;
    this.GRELocalIPv6 = GRELocalIPv6;
    this.GRERemoteIPv6 = GRERemoteIPv6;
    this.GREStaticIPv4 = GREStaticIPv4;
    this.TunnelInterface = TunnelInterface;
    this.TunnelLocalIPv6 = TunnelLocalIPv6;
    this.TunnelProtocol = TunnelProtocol;
    this.TunnelRemoteIPv4 = TunnelRemoteIPv4;
    this.add = add;
    this.autoDisconnect = autoDisconnect;
    this.backBtn = backBtn;
    this.inputLayoutEventName = inputLayoutEventName;
    this.mySpinner = mySpinner;
    this.packageName = packageName;
    this.password = password;
    this.progressBar1 = progressBar1;
    this.server = server;
    this.title = title;
    this.tunnelLayout = tunnelLayout;
    this.tunnelLocalIPv4 = tunnelLocalIPv4;
    this.tunnelName = tunnelName;
    this.tunnelRB = tunnelRB;
    this.username = username;
    this.vpnLayout = vpnLayout;
    this.vpnRB = vpnRB;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not turned into
   * LayoutParams; use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentVpnTunnelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnTunnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true: the parent is still given so the
    // XML layout_ attributes produce matching LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_vpn_tunnel, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // view is added before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVpnTunnelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every lookup that returns null breaks out of it, skipping the constructor and
    // falling through to the error path, and id still holds the resource ID that failed because it
    // is assigned just before each search.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.GRE_Local_IPv6;
      // The generic result type is inferred from the declared local, so a view with this ID but a
      // different widget class fails here with ClassCastException rather than producing a null.
      TextInputEditText GRELocalIPv6 = ViewBindings.findChildViewById(rootView, id);
      if (GRELocalIPv6 == null) {
        break missingId;
      }

      id = R.id.GRE_Remote_IPv6;
      TextInputEditText GRERemoteIPv6 = ViewBindings.findChildViewById(rootView, id);
      if (GRERemoteIPv6 == null) {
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

      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.autoDisconnect;
      CheckBox autoDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (autoDisconnect == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.input_layout_event_name;
      TextInputLayout inputLayoutEventName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEventName == null) {
        break missingId;
      }

      id = R.id.mySpinner;
      Spinner mySpinner = ViewBindings.findChildViewById(rootView, id);
      if (mySpinner == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextInputEditText packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.server;
      TextInputEditText server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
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

      id = R.id.tunnelRB;
      RadioButton tunnelRB = ViewBindings.findChildViewById(rootView, id);
      if (tunnelRB == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.vpn_layout;
      LinearLayout vpnLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpnLayout == null) {
        break missingId;
      }

      id = R.id.vpnRB;
      RadioButton vpnRB = ViewBindings.findChildViewById(rootView, id);
      if (vpnRB == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast assumes the layout's root
      // element is a LinearLayout, and any other root type throws ClassCastException here.
      return new FragmentVpnTunnelBinding((LinearLayout) rootView, GRELocalIPv6, GRERemoteIPv6,
          GREStaticIPv4, TunnelInterface, TunnelLocalIPv6, TunnelProtocol, TunnelRemoteIPv4, add,
          autoDisconnect, backBtn, inputLayoutEventName, mySpinner, packageName, password,
          progressBar1, server, title, tunnelLayout, tunnelLocalIPv4, tunnelName, tunnelRB,
          username, vpnLayout, vpnRB);
    }
    // Turns the failing numeric ID into its full resource name: if the first two GRE fields exist
    // but GRE_Static_IPv4 does not, the name ends in id/GRE_Static_IPv4, so the message names the
    // absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on every field being non-null, as the
    // @NonNull annotations promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
