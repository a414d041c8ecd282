/*
 * Builds the refill UI as a Scaffold. Its body is the refill navigation graph, and its top bar
 * shows the current destination's title and a back arrow. The graph reports through
 * onRefillProcessActive whether the refill process is running, and the top bar is hidden while
 * that flag is true. One nav controller is created here and shared by the graph and the top bar,
 * so the title and back button follow navigation inside the graph.
 */
package com.belvatra.md.refill.entryPoint

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.belvatra.md.designsystem.theme.backgroundColor
import com.belvatra.md.designsystem.theme.TitleTextBarColor
import com.belvatra.md.refill.R
import com.belvatra.md.refill.navigation.RefillNavGraph
import com.belvatra.md.refill.navigation.getTitleForDestination

@Composable
internal fun RefillEntryPointScreen(
    modifier: Modifier = Modifier,
    stateView: Int
) {
    // This flag is read inside the topBar lambda. When the graph flips it, only the top bar slot
    // recomposes.
    val isRefillProcessActive = remember { mutableStateOf(false) }
    val navController = rememberNavController()
    // Remembered so the graph receives the same callback instance on every recomposition. The
    // callback only writes the flag.
    val setRefillProcessActive = remember<(Boolean) -> Unit> { { isRefillProcessActive.value = it } }

    val topBar: @Composable () -> Unit = {
        if (!isRefillProcessActive.value) {
            RefillTopAppBar(navController = navController)
        } else {
            // Nothing
        }
    }

    Scaffold(
        containerColor = backgroundColor,
        topBar = topBar
    ) { innerPadding ->
        RefillNavGraph(
            modifier = modifier.padding(innerPadding),
            stateView = stateView,
            navController = navController,
            onRefillProcessActive = setRefillProcessActive)
    }

}

/**
 * Collects the back stack entry as state, so the title updates each time the shared controller
 * navigates.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefillTopAppBar(
    navController: NavHostController
) {
    // Get Current Navigation destination
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // This is null until the graph has pushed its first entry. In that case getTitleForDestination
    // receives null.
    val currentDestination = navBackStackEntry?.destination

    // A transparent container lets the Scaffold's backgroundColor show behind the bar. The title
    // is kept to one line at 28sp and ellipsized when too long.
    TopAppBar(
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            titleContentColor = TitleTextBarColor
        ),
        title = {
            val title = getTitleForDestination(destination = currentDestination)
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Medium,
                    fontSize = 28.sp
                ),
            )
        },
        navigationIcon = {
            if (navController.previousBackStackEntry != null) {
                // The back arrow appears only when there is an entry below the current one, so it
                // is hidden on the start destination. The click handler is remembered per
                // controller and calls navigateUp to return to that entry.
                IconButton(
                    onClick = remember(navController) { { navController.navigateUp() } },
                    content = {
                        Icon(painter = painterResource(id = R.drawable.arrow_back), "Back")
                    }
                )
            } else {
                // Nothing
            }
        }
    )
}
