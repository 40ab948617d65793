/*
 * Binds subscription plans to RecyclerView rows. Each row shows a type, a price and a duration
 * text, and has a PlanClickListener that holds the row position and the plan for purchase.
 */
package app.messages;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.del.msg.free.R;

public final class SubscriptionAdapter extends RecyclerView.Adapter {
    public BillingHost host;

    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public TextView durationText;
        public TextView priceText;
        public TextView typeText;

        public PlanViewHolder(View view) {
            super(view);
            this.priceText = (TextView) view.findViewById(R.id.price);
            this.typeText = (TextView) view.findViewById(R.id.type);
            this.durationText = (TextView) view.findViewById(R.id.duration);
        }
    }

    public List<s8.c_2> plans;

    /**
     * The list is kept by reference, so getItemCount follows later changes to it; the adapter is
     * not notified of them.
     */
    public SubscriptionAdapter(List list, BillingHost billingHost) {
        this.plans = list;
        this.host = billingHost;
    }

    @Override
    public final int getItemCount() {
        return this.plans.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder planViewHolder = (PlanViewHolder) holder;
        s8.c_2 plan = this.plans.get(position);
        // When d is "inapp", the row shows fixed Lifetime text with price f. Any other value uses
        // e for both type and duration, and takes the price from g.
        if (plan.d.equals("inapp")) {
            planViewHolder.typeText.setText("Lifetime");
            planViewHolder.priceText.setText(plan.f);
            planViewHolder.durationText.setText("Pay once, enjoy forever, no recurring charges, no additional costs");
        } else {
            // g must have at least one element whose b also has at least one element, or the price
            // line throws IndexOutOfBoundsException.
            ArrayList arrayList = plan.g;
            StringBuilder sb = new StringBuilder();
            sb.append(plan.e);
            planViewHolder.typeText.setText(sb.toString());
            planViewHolder.durationText.setText(String.format("Billed %s, auto-renews, cancel any time", plan.e));
            // Price of the first pricing phase of the first offer
            planViewHolder.priceText.setText(((s8.e_2.a_2) ((s8.e_2) arrayList.get(0)).b.get(0)).a);
        }
        // A new listener is attached on every bind, so a recycled row always purchases the plan it
        // currently shows.
        planViewHolder.itemView.setOnClickListener(new PlanClickListener(this, position, plan));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new PlanViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sub_item, viewGroup, false));
    }
}
